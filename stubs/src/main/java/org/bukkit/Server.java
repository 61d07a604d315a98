// Bukkit stand-in: the server and its managers; main is its console.
package org.bukkit;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.tyrannyofheaven.bukkit.zPermissions.ZPermissionsService;

public class Server extends PluginManager {
    private final Map<String, Player> players = new ConcurrentHashMap<>();
    private final Timer timer = new Timer(true);
    private PluginMessageListener listener;

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        FileConfiguration description = new FileConfiguration(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
        plugin.init(server, description, description.getString("name")).onEnable();
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            String[] words = console.nextLine().split(" ");
            if (words[0].equals("join")) {
                server.players.put(words[1], new Player(words[1]));
                server.callEvent(new PlayerJoinEvent(server.players.get(words[1])));
            } else if (words[0].equals("quit")) {
                server.callEvent(new PlayerQuitEvent(server.players.get(words[1])));
                server.players.remove(words[1]);
            } else if (plugin.getCommand(words[0]) != null) {
                plugin.getCommand(words[0]).execute(new CommandSender(), words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
    }

    /**
     * All three return this server, unlike Bukkit, where the messenger, scheduler and services
     * manager are separate objects.
     */
    public Server getMessenger() { return this; }
    public Server getScheduler() { return this; }
    public Server getServicesManager() { return this; }
    public PluginManager getPluginManager() { return this; }
    public Collection<Player> getOnlinePlayers() { return players.values(); }

    public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) { }
    public void registerIncomingPluginChannel(JavaPlugin plugin, String channel, PluginMessageListener listener) { this.listener = listener; }

    public void dispatchIncomingMessage(Player player, String channel, byte[] message) {
        listener.onPluginMessageReceived(channel, player, message);
    }

    public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
        StringBuilder line = new StringBuilder(channel + ":");
        ByteArrayInputStream bytes = new ByteArrayInputStream(message);
        ByteArrayDataInput in = ByteStreams.newDataInput(bytes);
        while (bytes.available() > 0) {
            line.append(' ').append(in.readUTF());
        }
        System.out.println(line);
    }

    /**
     * Runs on this timer's thread after delay times 50 ms, not on Bukkit's main thread.
     */
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() { task.run(); }
        }, delay * 50);
    }

    /**
     * Ignores which provider is registered and always builds a new ZPermissionsService from
     * zPermissions' config file, whereas Bukkit returns the registered provider or null.
     */
    public <T> T load(Class<T> service) {
        return service.cast(new ZPermissionsService(getPlugin("zPermissions").getConfig()));
    }
}
