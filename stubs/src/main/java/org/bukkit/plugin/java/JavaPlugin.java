// Stand-in of the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	public File dataFolder;
	FileConfiguration config;

	public void onEnable() {}
	public void onDisable() {}
	public Command getCommand(String name) { return Bukkit.getServer().commands.get(name); }
	public FileConfiguration getConfig() { return config; }

	/**
	 * Reads only the data-folder file; Bukkit also sets defaults from the jar's own config.yml.
	 */
	public void reloadConfig() {
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveConfig() {
		try {
			config.save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
