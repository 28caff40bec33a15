// Stand-in for Bukkit.
package org.bukkit.potion;

public enum PotionEffectType {
  SPEED, SLOW, FAST_DIGGING, SLOW_DIGGING, INCREASE_DAMAGE, HEAL, HARM, JUMP, CONFUSION, REGENERATION,
  DAMAGE_RESISTANCE, FIRE_RESISTANCE, WATER_BREATHING, INVISIBILITY, BLINDNESS, NIGHT_VISION, HUNGER,
  WEAKNESS, POISON, WITHER, HEALTH_BOOST, ABSORPTION, SATURATION;

  /**
   * A null name gives null; Bukkit throws.
   */
  public static PotionEffectType getByName(String name) {
    for (PotionEffectType t : values()) if (t.name().equalsIgnoreCase(name)) return t;
    return null;
  }
}
