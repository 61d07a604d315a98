/*
 * Holds a subchannel name and a list of strings, and serialises them as consecutive UTF strings
 * onto the plugin channel, either at once or after a delay in ticks. PluginMessageListener reads
 * the same layout back.
 */
package com.dorvatia.milkyway.message;

import com.dorvatia.milkyway.MilkyWay;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.apache.commons.lang.StringUtils;

public class MilkyWayMessage {
    private String subchannel;
    private String[] messages;

    public MilkyWayMessage(String subchannel, String... messages) {
        this.subchannel = subchannel;
        this.messages = messages;
    }

    public String getSubchannel() { return subchannel; }
    public String[] getMessages() { return messages; }

    public void send() {
        // Bukkit sends plugin messages through a player's connection, so with nobody online the
        // message is dropped and only logged.
        if (!MilkyWay.getInstance().getServer().getOnlinePlayers().isEmpty()) {
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            out.writeUTF(subchannel);

            for (String message : messages) {
                // Each string is trimmed before writing, so the receiver never sees leading or
                // trailing spaces; a null entry here would throw.
                out.writeUTF(message.trim());
            }

            // The log shows the untrimmed strings, joined with commas.
            MilkyWay.getInstance().debug("Sending MilkyWayMessage type " + subchannel + " with messages " +
                    StringUtils.join(messages, ", ").trim() + ".");

            MilkyWay.getInstance().getServer().sendPluginMessage(
                    MilkyWay.getInstance(), "MilkyWayMessage", out.toByteArray());
        } else {
            MilkyWay.getInstance().debug("Attempted to send MilkyWayMessage, but server is empty!");
        }
    }

    /**
     * Defers send to the main thread after delay ticks, so the online-player check is made when
     * the task runs, not when it is scheduled.
     */
    public void send(long delay) {
        MilkyWay.getInstance().getServer().getScheduler().runTaskLater(MilkyWay.getInstance(), new Runnable() {
            @Override
            public void run() {
                send();
            }
        }, delay);
    }
}
