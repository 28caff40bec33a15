// Stand-in for Bukkit.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
  private final Map<String, String> map;
  /**
   * Missing name or main: null here, Bukkit throws.
   */
  public PluginDescriptionFile(InputStream in) { map = new Yaml().load(in); }
  public String getName() { return map.get("name"); }
  public String getMain() { return map.get("main"); }
  public String getVersion() { return map.get("version"); }
  public String getDescription() { return map.get("description"); }
}
