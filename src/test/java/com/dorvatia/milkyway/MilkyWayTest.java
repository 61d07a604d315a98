/*
 * Runs the plugin end to end in one test: console lines are fed through System.in to Server.main,
 * which enables the plugin and runs each line while System.out is captured. A command from a
 * player and an incoming plugin message follow, and then the whole transcript is compared.
 */
package com.dorvatia.milkyway;

import com.dorvatia.milkyway.events.MilkyWayMessageEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MilkyWayTest {
    @Test
    public void everyJobOnTheStandInServer() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(("milkyway\nmilkyway debug\nmilkyway debug\nmilkyway send\nmilkyway send a\n"
                + "join Bob\njoin Alice\nmilkyway send chat hi\nquit Bob").getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.main(null);
        // Server.main returns as soon as the input runs out, but tasks given to runTaskLater fire
        // later on a daemon timer thread, so the wait lets them print before the comparison.
        Thread.sleep(1000);
        // Player.hasPermission is always false, so this toggle is refused, giving the "You do not
        // have permission." line and leaving debug off.
        MilkyWay.getInstance().getCommand("milkyway").execute(new Player("Bob"), "milkyway", new String[] {"debug"});
        MilkyWay.getInstance().getServer().getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void on(MilkyWayMessageEvent event) {
                System.out.println(event.getMessage().getSubchannel() + " " + String.join(",", event.getMessage().getMessages()));
            }
        }, MilkyWay.getInstance());
        // writeUTF's "in", "hello", "world"
        MilkyWay.getInstance().getServer().dispatchIncomingMessage(null, "MilkyWayMessage", "\0\2in\0\5hello\0\5world".getBytes());
        // The regex strips each section sign with the character after it and the channel prefix
        // that sendPluginMessage prints, so "MilkyWayMessage: player-count lobby 1" becomes
        // "player-count lobby 1"; the two trailing spaces after Bob's group are two empty strings
        // in that message.
        assertEquals("MilkyWay version 1.0. http://network.example\nMilkyWay debugging enabled.\nMilkyWay debugging disabled.\n"
                + "Usage: /milkyway send <subchannel> [messages...]\nplayer-count lobby 1\nplayer-count lobby 2\nchat hi\n"
                + "player-count lobby 1\nzpermissions-info Bob default  \nzpermissions-info Alice admin [Admin] !\n"
                + "You do not have permission.\nin hello,world\n", out.toString("UTF-8").replaceAll("\u00a7.|MilkyWayMessage: ", ""));
        assertFalse(MilkyWay.debug);
    }
}
