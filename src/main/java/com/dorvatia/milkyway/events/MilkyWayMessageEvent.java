/*
 * A Bukkit event that carries one MilkyWayMessage to its listeners; every instance shares the one
 * static handler list, and getHandlerList returns that same list, as Bukkit's event registration
 * requires.
 */
package com.dorvatia.milkyway.events;

import com.dorvatia.milkyway.message.MilkyWayMessage;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class MilkyWayMessageEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private MilkyWayMessage message;

    public MilkyWayMessageEvent(MilkyWayMessage message) { this.message = message; }

    public MilkyWayMessage getMessage() { return message; }
    public HandlerList getHandlers() { return handlers; }
    public static HandlerList getHandlerList() { return handlers; }
}
