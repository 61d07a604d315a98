// Bukkit stand-in: a type only.
package org.bukkit.event;

public class HandlerList {
}
