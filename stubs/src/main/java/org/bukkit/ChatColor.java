// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
    AQUA, GRAY, GREEN, RED;

    @Override
    public String toString() { return "\u00a7" + "b7ac".charAt(ordinal()); }
}
