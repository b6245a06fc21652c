/*
 * Reacts to clicks inside the "§cWartung" inventory that the wartungen command opens. The start
 * button broadcasts the configured start text, kicks every online player with the maintenance
 * message and stores Wartung.aktiv as "true". The stop button messages only the clicker and stores
 * "false". Both handlers receive every inventory click, and each one cancels clicks in that
 * inventory so its items cannot be taken. They tell the buttons apart only by display name.
 * LoginListener reads the flag written here on each login.
 */
package me.velvedor.wartung.Listener;

import java.io.File;
import java.io.IOException;

import me.velvedor.wartung.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GUIListener implements Listener {

	/**
	 * Target file for saving the shared configuration after the flag changes.
	 */
	File file = new File("plugins//Wartungen//config.yml");

	public Main plugin;

	public GUIListener() {
		this.plugin = Main.getPlugin();

	}

	@EventHandler
	public void onStartClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().equals("§cWartung")) {
			// The cancel comes before the empty-slot check, so clicks on empty slots of the GUI
			// are blocked as well.
			e.setCancelled(true);
			if (e.getCurrentItem() == null
					|| e.getCurrentItem().getType() == Material.AIR) {
				return;
			}
			if (e.getCurrentItem().getType() != Material.STAINED_GLASS_PANE) {
				if ("§aStarten".equals(e.getCurrentItem().getItemMeta()
						.getDisplayName())) {
					if (plugin.plugin.getConfig().getString("Wartung.aktiv")
							.equalsIgnoreCase("true")) {
						p.sendMessage("");
					}

					String wartungstart = plugin.plugin.getConfig().getString(
							"Wartung.start");
					wartungstart = wartungstart.replaceAll("&", "§");
					wartungstart = wartungstart.replaceAll("%player%",
							p.getDisplayName());
					wartungstart = wartungstart.replaceAll("%prefix%",
							plugin.plugin.getConfig()
									.getString("Wartung.Prefix")
									.replaceAll("&", "§"));

					String nach = plugin.plugin.getConfig().getString(
							"Wartung.nachricht");
					nach = nach.replaceAll("&", "§");
					nach = nach.replaceAll(
							"%prefix%",
							plugin.plugin.getConfig().getString("Wartung.Prefix")
									.replaceAll("&", "§"));
					nach = nach.replaceAll("%player%", p.getDisplayName());
					nach = nach.replaceAll("%new%", "\n");
					// There is no permission check here, so the clicker and bypass holders are
					// kicked too. Each player is sent the start text just before being kicked.
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.sendMessage(wartungstart);
						all.kickPlayer(nach);
						all.closeInventory();
					}
					// Stored as a string because LoginListener and Main.wartung compare the text
					// "true" or "false" rather than a boolean.
					plugin.plugin.getConfig().set("Wartung.aktiv", "true");
					try {
						plugin.plugin.getConfig().save(file);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
		}

	}

	@EventHandler
	public void onStopClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().equals("§cWartung")) {
			e.setCancelled(true);
			if (e.getCurrentItem() == null
					|| e.getCurrentItem().getType() == Material.AIR) {
				return;
			}
			if (e.getCurrentItem().getType() != Material.STAINED_GLASS_PANE) {
				if ("§cStoppen".equals(e.getCurrentItem().getItemMeta()
						.getDisplayName())) {
					String stop = plugin.plugin.getConfig().getString(
							"Wartung.stop");
					stop = stop.replaceAll("&", "§");
					stop = stop.replaceAll("%player%", p.getDisplayName());
					stop = stop.replaceAll("%prefix%",
							plugin.plugin.getConfig()
									.getString("Wartung.Prefix")
									.replaceAll("&", "§"));
					p.sendMessage(stop);
					p.closeInventory();
					// Unlike start, only the clicker is messaged, and nobody is kicked.
					plugin.plugin.getConfig().set("Wartung.aktiv", "false");
					try {
						plugin.plugin.getConfig().save(file);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
		}

	}

}
