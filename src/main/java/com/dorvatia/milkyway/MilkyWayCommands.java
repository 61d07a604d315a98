/*
 * Handles the plugin's single command. With no arguments it shows the version; "debug" flips the
 * shared debug flag; "send" builds a message from the remaining arguments and sends it on the
 * channel. Each branch checks its own permission node before acting.
 */
package com.dorvatia.milkyway;

import com.dorvatia.milkyway.message.MilkyWayMessage;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MilkyWayCommands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A bare command only reports the version and needs no permission.
        if (args.length == 0) {
            sender.sendMessage(ChatColor.AQUA + "MilkyWay" + ChatColor.GRAY + " version " +
                    ChatColor.AQUA + MilkyWay.getInstance().getDescription().getVersion() + ChatColor.GRAY +
                    ". " + ChatColor.GREEN + "http://network.example");
            return true;
        } else {
            if (args[0].equalsIgnoreCase("debug")) {
                if (sender.hasPermission("milkyway.debug")) {
                    // Toggles the static flag, so the change lasts until the next toggle or a
                    // restart and affects every later debug call.
                    if (MilkyWay.debug) {
                        MilkyWay.debug = false;
                        sender.sendMessage(ChatColor.RED + "MilkyWay debugging disabled.");
                    } else {
                        MilkyWay.debug = true;
                        sender.sendMessage(ChatColor.RED + "MilkyWay debugging enabled.");
                    }
                } else {
                    sender.sendMessage(ChatColor.RED + "You do not have permission.");
                }
                return true;
            } else if (args[0].equalsIgnoreCase("send")) {
                if (sender.hasPermission("milkyway.send")) {
                    // A subchannel is required; message strings are optional.
                    if (args.length > 1) {
                        String subchannel = args[1];
                        // Everything after the subchannel becomes the payload, so "/milkyway send
                        // foo a b" sends subchannel "foo" with ["a", "b"], and exactly two
                        // arguments give an empty array.
                        String[] messages = Arrays.copyOfRange(args, 2, args.length);
                        MilkyWayMessage message = new MilkyWayMessage(subchannel, messages);
                        message.send();
                    } else {
                        sender.sendMessage(ChatColor.RED + "Usage: /" + label + " send <subchannel> [messages...]");
                    }
                } else {
                    sender.sendMessage(ChatColor.RED + "You do not have permission.");
                }
                return true;
            } else {
                // Unknown subcommands are ignored, and returning true keeps Bukkit from printing a
                // usage line.
                return true;
            }
        }
    }
}
