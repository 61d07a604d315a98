/*
 * Decodes incoming channel payloads and republishes them as a MilkyWayMessageEvent, so other
 * listeners react to messages through the plugin manager rather than reading the raw bytes.
 */
package com.dorvatia.milkyway.listeners;

import com.dorvatia.milkyway.MilkyWay;
import com.dorvatia.milkyway.events.MilkyWayMessageEvent;
import com.dorvatia.milkyway.message.MilkyWayMessage;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class PluginMessageListener implements org.bukkit.plugin.messaging.PluginMessageListener {
    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] message) {
        // Payloads on any other channel are ignored.
        if (channel.equals("MilkyWayMessage")) {
            ByteArrayDataInput in = ByteStreams.newDataInput(message);
            List<String> messages = new ArrayList<String>();
            // The payload layout mirrors MilkyWayMessage.send: one UTF string for the subchannel
            // and then any number of UTF strings.
            String subchannel = in.readUTF();
            boolean reading = true;
            // The count of strings is not encoded, so reading stops at the first failed read,
            // normally the end of the data; a payload holding "x", "a" and "b" yields subchannel
            // "x" with two messages.
            while (reading) {
                try {
                    messages.add(in.readUTF());
                } catch (Exception e) {
                    reading = false;
                }
            }

            MilkyWayMessage milkyWayMessage = new MilkyWayMessage(subchannel, messages.toArray(new String[messages.size()]));
            // The event is fired synchronously here, inside the messaging callback.
            MilkyWay.getInstance().getServer().getPluginManager().callEvent(new MilkyWayMessageEvent(milkyWayMessage));
        }
    }
}
