// Stand-in for Bukkit.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
  record Handler(Listener listener, Method method, JavaPlugin plugin) {}
  final List<Handler> handlers = new ArrayList<>();

  public void registerEvents(Listener listener, JavaPlugin plugin) {
    // getMethods finds only public methods; Bukkit also registers non-public @EventHandler
    // methods.
    for (Method m : listener.getClass().getMethods())
      if (m.isAnnotationPresent(EventHandler.class)) handlers.add(new Handler(listener, m, plugin));
  }

  public void callEvent(Object event) {
    for (Handler h : handlers)
      if (h.method.getParameterTypes()[0].isInstance(event)) try {
        h.method.invoke(h.listener, event);
      } catch (ReflectiveOperationException e) {
        System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to "
            + h.plugin.getDescription().getName() + ": " + e.getCause());
      }
  }
}
