// Stand-in for a plug-in's base class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public final void init(Server server, String name) {
		this.server = server;
		configFile = new File("plugins/" + name, "config.yml");
	}

	public abstract void onEnable();

	public Server getServer() { return server; }
	public Command getCommand(String name) { return server.getPluginCommand(name); }

	/**
	 * Null until reloadConfig runs, with no defaults from the jar; Bukkit loads it lazily with
	 * them.
	 */
	public FileConfiguration getConfig() { return config; }

	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }

	public void saveDefaultConfig() {
		if (configFile.exists()) return;
		configFile.getParentFile().mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
