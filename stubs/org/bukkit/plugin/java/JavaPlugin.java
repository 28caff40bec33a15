// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
  private Server server;
  private PluginDescriptionFile description;
  private File dataFolder;
  private YamlConfiguration config;

  public void init(Server server, PluginDescriptionFile description, File dataFolder) {
    this.server = server;
    this.description = description;
    this.dataFolder = dataFolder;
    // Loaded once here, without Bukkit's defaults from the config.yml packed in the plugin jar.
    config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
  }

  public void saveConfig() {
    try {
      config.save(new File(dataFolder, "config.yml"));
    } catch (IOException e) {
      System.out.println("Could not save config.yml: " + e);
    }
  }

  public YamlConfiguration getConfig() { return config; }
  public Server getServer() { return server; }
  public PluginDescriptionFile getDescription() { return description; }
  public File getDataFolder() { return dataFolder; }
  public void onEnable() {}
  public void onDisable() {}
}
