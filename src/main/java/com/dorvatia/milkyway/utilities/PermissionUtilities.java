/*
 * Looks up a player's primary group and a group's prefix or suffix metadata through the
 * zPermissions service, which is loaded from the server's services manager on each call by way of
 * the MilkyWay singleton; absent metadata comes back as an empty string.
 */
package com.dorvatia.milkyway.utilities;

import com.dorvatia.milkyway.MilkyWay;

import org.bukkit.entity.Player;
import org.tyrannyofheaven.bukkit.zPermissions.ZPermissionsService;

public class PermissionUtilities {
    public static String getPrimaryGroup(Player player) { return getService().getPlayerPrimaryGroup(player.getName()); }
    public static String getPrefix(String group) { return getMetadata(group, "prefix"); }
    public static String getSuffix(String group) { return getMetadata(group, "suffix"); }

    private static String getMetadata(String group, String name) {
        String value = getService().getGroupMetadata(group, name, String.class);
        return value == null ? "" : value;
    }

    private static ZPermissionsService getService() {
        return MilkyWay.getInstance().getServer().getServicesManager().load(ZPermissionsService.class);
    }
}
