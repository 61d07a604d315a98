// zPermissions stand-in.
package org.tyrannyofheaven.bukkit.zPermissions;

import org.bukkit.configuration.file.FileConfiguration;

public class ZPermissionsService {
    private final FileConfiguration config;

    public ZPermissionsService(FileConfiguration config) { this.config = config; }

    public String getPlayerPrimaryGroup(String playerName) {
        return config.get(playerName) == null ? "default" : config.getString(playerName);
    }

    public <T> T getGroupMetadata(String groupName, String metadataName, Class<T> type) {
        return type.cast(config.get(groupName + "." + metadataName));
    }
}
