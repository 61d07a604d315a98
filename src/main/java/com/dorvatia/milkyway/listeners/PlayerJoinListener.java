/*
 * On each join, broadcasts the server's online count, then, a few ticks later, the joining
 * player's primary group with that group's prefix and suffix.
 */
package com.dorvatia.milkyway.listeners;

import com.dorvatia.milkyway.MilkyWay;
import com.dorvatia.milkyway.message.MilkyWayMessage;
import com.dorvatia.milkyway.utilities.PermissionUtilities;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
    @EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // The server name comes from the configuration cached at enable.
        String serverName = MilkyWay.novaConfiguration.getString("server-name");
        // The count includes the joining player and is sent as a string, so three players online
        // gives "3".
        new MilkyWayMessage("player-count", serverName, MilkyWay.getInstance().getServer().getOnlinePlayers().size() + "").send();

        // forward the player's group, prefix and suffix, slightly delayed
        String group = PermissionUtilities.getPrimaryGroup(player);
        // The delay of 5 is in server ticks, passed to the scheduler by send(long).
        new MilkyWayMessage("zpermissions-info", player.getName(), group, PermissionUtilities.getPrefix(group), PermissionUtilities.getSuffix(group)).send(5L);
    }
}
