// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.potion.PotionEffect;

public record Player(String name, List<String> permissions) {
  public boolean hasPermission(String p) { return permissions.stream().anyMatch(p::equalsIgnoreCase); }
  /**
   * Only prints; Bukkit applies the effect.
   */
  public void addPotionEffect(PotionEffect effect) { System.out.println(name + " gets " + effect); }
}
