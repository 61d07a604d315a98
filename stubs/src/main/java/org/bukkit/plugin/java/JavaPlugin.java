// Bukkit stand-in: a plugin, also its own description.
package org.bukkit.plugin.java;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    private final Command command = new Command();
    private Server server;
    private FileConfiguration description;
    private String name;

    public JavaPlugin init(Server server, FileConfiguration description, String name) {
        this.server = server;
        this.description = description;
        this.name = name;
        return this;
    }

    public void onEnable() { }

    public Server getServer() { return server; }
    public JavaPlugin getDescription() { return this; }
    public String getName() { return name; }
    public String getVersion() { return description.getString("version"); }
    public Logger getLogger() { return Logger.getLogger(name); }

    /**
     * One shared Command for every declared name, unlike Bukkit's separate PluginCommand per name.
     */
    public Command getCommand(String name) { return ((Map<?, ?>) description.get("commands")).containsKey(name) ? command : null; }

    /**
     * Reads the file again on each call, whereas Bukkit caches the loaded config.
     */
    public FileConfiguration getConfig() {
        try (FileInputStream in = new FileInputStream("stubs/plugins/" + name + "/config.yml")) {
            return new FileConfiguration(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
