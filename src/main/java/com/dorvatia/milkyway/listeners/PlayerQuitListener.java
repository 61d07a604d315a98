/*
 * On each quit, broadcasts the server's online count under the same subchannel used on join.
 */
package com.dorvatia.milkyway.listeners;

import com.dorvatia.milkyway.MilkyWay;
import com.dorvatia.milkyway.message.MilkyWayMessage;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlayerQuit(PlayerQuitEvent event) {
        String serverName = MilkyWay.novaConfiguration.getString("server-name");
        // The leaving player is still counted during the quit event, hence the minus one; the
        // subtraction happens before the string concatenation, so three online gives "2".
        new MilkyWayMessage("player-count", serverName, MilkyWay.getInstance().getServer().getOnlinePlayers().size()-1 + "").send();
    }
}
