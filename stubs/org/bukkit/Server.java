// Stand-in for the Bukkit server.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
  final PluginManager pluginManager = new PluginManager();
  final Map<String, Player> online = new HashMap<>();
  public PluginManager getPluginManager() { return pluginManager; }
  public Collection<Player> getOnlinePlayers() { return online.values(); }

  /**
   * Bukkit's Server is an interface; here a console loop fires join and teleport events until stop
   * or end of input.
   */
  public static void main(String[] args) throws Exception {
    Server s = new Server();
    PluginDescriptionFile desc = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName(desc.getMain()).getDeclaredConstructor().newInstance();
    plugin.init(s, desc, new File(args.length > 0 ? args[0] : "plugins", desc.getName()));
    plugin.onEnable();
    Scanner in = new Scanner(System.in);
    String[] w;
    while (in.hasNextLine() && !(w = in.nextLine().trim().split(" +"))[0].equals("stop")) {
      Player p = w.length > 1 ? s.online.get(w[1]) : null;
      if (w[0].equals("login") && w.length > 1) {
        s.online.put(w[1], p = new Player(w[1], Arrays.asList(w).subList(2, w.length)));
        s.pluginManager.callEvent(new PlayerJoinEvent(p));
      } else if (w[0].equals("teleport") && p != null) s.pluginManager.callEvent(new PlayerTeleportEvent(p));
      else System.out.println("usage: login <player> [permission...] | teleport <player> | stop");
    }
    plugin.onDisable();
  }
}
