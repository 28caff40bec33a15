// Stand-in for Bukkit.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
  public PotionEffect {
    if (type == null) throw new IllegalArgumentException("effect type cannot be null");
  }

  /**
   * Bukkit formats this differently.
   */
  public String toString() { return type + " for " + duration + " ticks, amplifier " + amplifier; }
}
