// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final String name;

    public Player(String name) { this.name = name; }

    public String getName() { return name; }
    /**
     * Always false, unlike Bukkit, where the result depends on the player's permissions.
     */
    @Override
    public boolean hasPermission(String permission) { return false; }
}
