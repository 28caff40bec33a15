/*
 * Applies two configured potion effects to a joining player who holds the join-effect permission.
 * TeleportEffect creates this listener, which registers itself during construction, and then
 * copies effect names, tick durations and amplifiers into its package-private fields.
 */
package me.RenvaVio.TeleportEffect;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class JoinListener
  implements Listener {
  boolean UseMessages;
  String prefix;
  String JoinMessage;
  String JoinEffect1Type;
  int JoinEffect1Duration;
  int JoinEffect1Amplifier;
  String JoinEffect2Type;
  int JoinEffect2Duration;
  int JoinEffect2Amplifier;
  
  private TeleportEffect plugin;
  
  public JoinListener(TeleportEffect plugin)
  {
    this.plugin = plugin;
    plugin.getServer().getPluginManager().registerEvents(this, plugin);
  }
  
  @EventHandler
  public void onPlayerJoin(PlayerJoinEvent event)
  {
    Player p = event.getPlayer();
    // Players without this permission get nothing, and those with it get both effects together.
    if (p.hasPermission("TeleportEffect.effect.join")) {
      p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(JoinEffect1Type), JoinEffect1Duration, JoinEffect1Amplifier));
      p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(JoinEffect2Type), JoinEffect2Duration, JoinEffect2Amplifier));
    }
  }
}
