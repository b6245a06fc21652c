/*
 * Plugin entry point. On enable it stores itself in a static field and writes default messages and
 * the flag into config.yml. It stops the server if Wartung.aktiv is neither "true" nor "false",
 * then registers the command executor and both listeners. The other classes reach the
 * configuration through that static instance, so it must be set before they are constructed.
 */
package me.velvedor.wartung.Main;

import me.velvedor.wartung.Commands.wartungen;
import me.velvedor.wartung.Listener.GUIListener;
import me.velvedor.wartung.Listener.LoginListener;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public static Main plugin;

	public static Main getPlugin() {
		return plugin;
	}

	@Override
	public void onEnable() {
		super.onEnable();
		// Must come before loadCommands and loadListener, because the constructors they call read
		// this field.
		plugin = this;
		loadConfig();
		wartung();
		loadCommands();
		loadListener();
		System.out.println("[wartungen] Plugin aktiviert!");
	}


	@Override
	public void onDisable() {
		super.onDisable();
		System.out.println("[wartungen] Plugin deaktiviert!");
	}

	public void loadConfig() {
		getConfig().addDefault("Wartung", "");
		getConfig().addDefault("Wartung.Prefix", "&4[Wartungen]");
		getConfig().addDefault("Wartung.aktiv", "false");
		getConfig().addDefault("Wartung.keinerechte",
				"%prefix% &4Keine Rechte!");
		getConfig()
				.addDefault(
						"Wartung.nachricht",
						"&4&lWartungen %new% %new% &6Unser Server befindet sich momentan im Wartungsmodus! %new%  %player% wir wünschen dir Viel Spaß auf unserem Server %new% %new% &bwünscht dir unser Serverteam");
		getConfig().addDefault("Wartung.start",
				"%prefix% &aDie wartungen wurden aktiviert!");
		getConfig().addDefault("Wartung.stop",
				"%prefix% &aDie wartungen wurden deaktiviert!");
		// copyDefaults adds only missing keys and keeps values already present. saveConfig then
		// writes them to disk before the reload.
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
	}

	// shuts the server down if "Wartung.aktiv" is neither "true" nor "false"
	public void wartung() {
		// equalsIgnoreCase accepts any casing, which matches the comparisons in both listeners.
		if (!(getConfig().getString("Wartung.aktiv").equalsIgnoreCase("true") || 
				getConfig().getString("Wartung.aktiv").equalsIgnoreCase(
				"false"))) {
			System.out.println("[Wartungen] Gib an, ob die wartungen aktiv sind");
			Bukkit.getServer().shutdown();
		}
	}

	public void loadCommands() {
		getCommand("wartungen").setExecutor(new wartungen());
	}

	public void loadListener() {
		Bukkit.getPluginManager().registerEvents(new LoginListener(), this);
		Bukkit.getPluginManager().registerEvents(new GUIListener(), this);

	}

}
