/*
 * Boots the plugin: on enable it stores a static handle to itself, caches another plugin's
 * configuration, opens one plugin messaging channel both ways, and wires up the command executor
 * and the join and quit listeners. The static fields are shared state read by the other classes.
 * Debug output is gated by a static flag that the command toggles at runtime.
 */
package com.dorvatia.milkyway;

import com.dorvatia.milkyway.listeners.PlayerJoinListener;
import com.dorvatia.milkyway.listeners.PlayerQuitListener;
import com.dorvatia.milkyway.listeners.PluginMessageListener;

import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MilkyWay extends JavaPlugin {
    private static MilkyWay instance;

    public static boolean debug = false;
    public static FileConfiguration novaConfiguration;

    public static MilkyWay getInstance() { return instance; }

    @Override
    public void onEnable() {
        // Set first, because every listener, the command and each message read the plugin through
        // getInstance.
        instance = this;
        // Read once at enable; the listeners take the server name from this cached configuration.
        novaConfiguration = this.getServer().getPluginManager().getPlugin("Nova").getConfig();
        // The same channel name is used for sending, for receiving and in the check made by the
        // incoming listener.
        this.getServer().getMessenger().registerOutgoingPluginChannel(this, "MilkyWayMessage");
        this.getServer().getMessenger().registerIncomingPluginChannel(this, "MilkyWayMessage", new PluginMessageListener());
        // The command is looked up by the plugin's own name in lower case, so that name must also
        // be declared as a command.
        this.getCommand(this.getDescription().getName().toLowerCase()).setExecutor(new MilkyWayCommands());

        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new PlayerJoinListener(), this);
        pm.registerEvents(new PlayerQuitListener(), this);
    }

    public void debug(String message) {
        if (debug) {
            this.getLogger().log(Level.WARNING, "[DEBUG] " + message);
        }
    }
}
