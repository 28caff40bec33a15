/*
 * Gives a teleporting player two configured potion effects when they hold the teleport-effect
 * permission, in the same way as the join listener. TeleportEffect constructs it, it registers
 * itself, and the owner then fills its fields from the config with durations already in ticks.
 */
package me.RenvaVio.TeleportEffect;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class TeleportListener implements Listener
{
  String TeleportEffect1Type;
  int TeleportEffect1Duration;
  int TeleportEffect1Amplifier;
  String TeleportEffect2Type;
  int TeleportEffect2Duration;
  int TeleportEffect2Amplifier;
  int onTime = 0;
  
  private TeleportEffect plugin;
  
  public TeleportListener(TeleportEffect plugin)
  {
    this.plugin = plugin;
    plugin.getServer().getPluginManager().registerEvents(this, plugin);
  }
  
  @EventHandler
  public void onPlayerTeleport(PlayerTeleportEvent event)
  {
    Player p = event.getPlayer();
    if (p.hasPermission("TeleportEffect.effect.Teleport"))
    {
      // With the defaults this is CONFUSION for 140 ticks (7 seconds) at amplifier 1, which is
      // level II because amplifier 0 is level I.
      p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(TeleportEffect1Type), TeleportEffect1Duration, TeleportEffect1Amplifier));
      p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(TeleportEffect2Type), TeleportEffect2Duration, TeleportEffect2Amplifier));
    }
  }
}
