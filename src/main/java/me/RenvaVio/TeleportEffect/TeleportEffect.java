/*
 * Acts as the plugin entry point: on enable it loads the config with defaults, creates both
 * listeners, copies config values into their fields, starts Metrics and prints status lines.
 * loadConfig must run before registerEvents so that the listeners read values that already include
 * the defaults. The config is read only once here, so edits made while the server runs reach the
 * listeners only when these fields are set again.
 */
package me.RenvaVio.TeleportEffect;

import java.io.IOException;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class TeleportEffect extends JavaPlugin
{
  /**
   * These are the listener instances whose fields registerEvents fills from the config.
   */
  private TeleportListener TPL;
  private JoinListener JL;
  
  public void onEnable()
  {
    loadConfig();
    registerEvents();
    // If Metrics fails to start, the error is only logged and the plugin still enables.
    try
    {
      Metrics metrics = new Metrics(this);
      metrics.start();
    }
    catch (IOException e)
    {
      System.out.println("Error Submitting stats!");
    }
    // The version and description come from the plugin's descriptor file.
    PluginDescriptionFile descFile = getDescription();
    System.out.println("[TeleportEffect] Plugin Version " + descFile.getVersion() + " succesfully enabled!");
    System.out.println("[TeleportEffect] " + descFile.getDescription() + " succesfully enabled!");
    System.out.println("[TeleportEffect] Plugin by ExampleAuthor");
  }
  
  /**
   * On disable the plugin only prints a status line.
   */
  public void onDisable()
  {
    System.out.println("[TeleportEffect] Plugin disabled!");
  }
  
  /**
   * Declares defaults for both effect slots of the teleport and join groups: the type, the
   * duration in seconds and the amplifier.
   */
  private void loadConfig()
  {
    String TeleportEffect1 = "Config.Effects.Teleport.Effect1.Type";
    // addDefault fills each key only when it is absent, so the file's values stay.
    getConfig().addDefault(TeleportEffect1, "CONFUSION");
    int TeleportEffect1Duration = 7;
    getConfig().addDefault("Config.Effects.Teleport.Effect1.Duration", TeleportEffect1Duration);
    int TeleportEffect1Amplifier = 1;
    getConfig().addDefault("Config.Effects.Teleport.Effect1.Amplifier", TeleportEffect1Amplifier);
    
    String TeleportEffect2 = "Config.Effects.Teleport.Effect2.Type";
    getConfig().addDefault(TeleportEffect2, "BLINDNESS");
    int TeleportEffect2Duration = 3;
    getConfig().addDefault("Config.Effects.Teleport.Effect2.Duration", TeleportEffect2Duration);
    int TeleportEffect2Amplifier = 1;
    getConfig().addDefault("Config.Effects.Teleport.Effect2.Amplifier", TeleportEffect2Amplifier);
    
    String JoinEffect1 = "Config.Effects.Join.Effect1.Type";
    getConfig().addDefault(JoinEffect1, "CONFUSION");
    int JoinEffect1Duration = 7;
    getConfig().addDefault("Config.Effects.Join.Effect1.Duration", JoinEffect1Duration);
    int JoinEffect1Amplifier = 1;
    getConfig().addDefault("Config.Effects.Join.Effect1.Amplifier", JoinEffect1Amplifier);
    
    String JoinEffect2 = "Config.Effects.Join.Effect2.Type";
    getConfig().addDefault(JoinEffect2, "BLINDNESS");
    int JoinEffect2Duration = 3;
    getConfig().addDefault("Config.Effects.Join.Effect2.Duration", JoinEffect2Duration);
    int JoinEffect2Amplifier = 1;
    getConfig().addDefault("Config.Effects.Join.Effect2.Amplifier", JoinEffect2Amplifier);
    
    // copyDefaults makes the save below write any absent default keys into the config file on
    // disk, so every effect setting appears there for editing.
    getConfig().options().copyDefaults(true);
    saveConfig();
  }
  
  /**
   * Creates both listeners, each of which registers itself in its constructor, and then fills
   * their fields. Calling this again would register a second pair of listeners.
   */
  public void registerEvents()
  {
    this.TPL = new TeleportListener(this);
    this.JL = new JoinListener(this);
    
    // Durations are configured in seconds; potion effects take ticks (20 per second)
    this.TPL.TeleportEffect1Type = getConfig().getString("Config.Effects.Teleport.Effect1.Type");
    this.TPL.TeleportEffect1Duration = (20 * getConfig().getInt("Config.Effects.Teleport.Effect1.Duration"));
    this.TPL.TeleportEffect1Amplifier = getConfig().getInt("Config.Effects.Teleport.Effect1.Amplifier");
    
    this.TPL.TeleportEffect2Type = getConfig().getString("Config.Effects.Teleport.Effect2.Type");
    // For example, the default Effect2 duration of 3 becomes 60 ticks.
    this.TPL.TeleportEffect2Duration = (20 * getConfig().getInt("Config.Effects.Teleport.Effect2.Duration"));
    this.TPL.TeleportEffect2Amplifier = getConfig().getInt("Config.Effects.Teleport.Effect2.Amplifier");
    
    // No defaults are declared for the Config.Messages keys, so when the file lacks them getString
    // yields null and getBoolean yields false.
    this.JL.JoinMessage = getConfig().getString("Config.Messages.JoinMessage");
    this.JL.prefix = getConfig().getString("Config.Messages.Prefix");
    this.JL.UseMessages = getConfig().getBoolean("Config.Messages.UseMessages");
    
    this.JL.JoinEffect1Type = getConfig().getString("Config.Effects.Join.Effect1.Type");
    this.JL.JoinEffect1Duration = (20 * getConfig().getInt("Config.Effects.Join.Effect1.Duration"));
    this.JL.JoinEffect1Amplifier = getConfig().getInt("Config.Effects.Join.Effect1.Amplifier");
    
    this.JL.JoinEffect2Type = getConfig().getString("Config.Effects.Join.Effect2.Type");
    this.JL.JoinEffect2Duration = (20 * getConfig().getInt("Config.Effects.Join.Effect2.Duration"));
    this.JL.JoinEffect2Amplifier = getConfig().getInt("Config.Effects.Join.Effect2.Amplifier");
  }
}
