/*
 * Reports usage stats to a web endpoint. The constructor loads the shared PluginMetrics/config.yml
 * beside the plugin's data folder, adds an opt-out flag, a random guid and a target url as
 * defaults, and saves them so the guid stays the same on later starts. start then checks opt-out
 * and, unless opted out, posts at once and every 15 minutes from a timer thread.
 */
package me.RenvaVio.TeleportEffect;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Usage stats, set in plugins/PluginMetrics/config.yml.
 */
public class Metrics
{
  private TeleportEffect plugin;
  private YamlConfiguration config;
  
  public Metrics(TeleportEffect plugin) throws IOException
  {
    this.plugin = plugin;
    File file = new File(plugin.getDataFolder().getParentFile(), "PluginMetrics/config.yml");
    config = YamlConfiguration.loadConfiguration(file);
    config.addDefault("opt-out", false);
    config.addDefault("guid", UUID.randomUUID().toString());
    config.addDefault("url", "http://localhost:8080/stats");
    config.options().copyDefaults(true);
    // A file that can't be written makes the constructor throw, so no Metrics object exists for
    // start.
    config.save(file);
  }
  
  public boolean start()
  {
    if (config.getBoolean("opt-out")) {
      return false;
    }
    new Timer(true).schedule(new TimerTask()
    {
      public void run()
      {
        post();
      }
    }, 0, 15 * 60 * 1000);
    return true;
  }
  
  private void post()
  {
    // The player count is read on the timer thread at each run, so it reflects that moment.
    String data = "guid=" + config.getString("guid")
      + "&plugin=" + URLEncoder.encode(plugin.getDescription().getName(), StandardCharsets.UTF_8)
      + "&version=" + URLEncoder.encode(plugin.getDescription().getVersion(), StandardCharsets.UTF_8)
      + "&players=" + plugin.getServer().getOnlinePlayers().size();
    try
    {
      var con = new URL(config.getString("url")).openConnection();
      con.setDoOutput(true);
      con.getOutputStream().write(data.getBytes(StandardCharsets.UTF_8));
      // Reading the response completes the exchange; an error status or refused connection
      // surfaces as IOException here.
      con.getInputStream().close();
    }
    catch (IOException e)
    {
      System.out.println("[TeleportEffect] Could not submit stats: " + e);
    }
  }
}
