// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
  private Map<String, Object> root = new LinkedHashMap<>();
  private final Map<String, Object> defaults = new LinkedHashMap<>();
  private boolean copyDefaults;

  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration c = new YamlConfiguration();
    try (Reader r = new FileReader(file)) {
      // Malformed YAML throws here; Bukkit's loadConfiguration logs the error and returns the
      // configuration instead.
      c.root = Objects.requireNonNullElse(new Yaml().load(r), c.root);
    } catch (IOException e) { // absent: empty
    }
    return c;
  }

  public void save(File file) throws IOException {
    if (copyDefaults) defaults.forEach((path, v) -> {
      Map<String, Object> m = root;
      String[] keys = path.split("\\.");
      for (int i = 0; i < keys.length - 1; i++)
        m = (Map<String, Object>) m.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
      m.putIfAbsent(keys[keys.length - 1], v);
    });
    file.getParentFile().mkdirs();
    try (Writer w = new FileWriter(file)) {
      new Yaml().dump(root, w);
    }
  }

  private Object get(String path) {
    Object v = root;
    for (String k : path.split("\\.")) v = v instanceof Map<?, ?> m ? m.get(k) : null;
    return v != null ? v : defaults.get(path);
  }

  public YamlConfiguration options() { return this; }
  public void copyDefaults(boolean copy) { copyDefaults = copy; }
  public void addDefault(String path, Object value) { defaults.put(path, value); }
  public String getString(String path) { return Objects.toString(get(path), null); }
  public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
  public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
}
