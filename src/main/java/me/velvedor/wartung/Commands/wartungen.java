/*
 * Handles the wartungen command. Players holding wartung.admin or wartung.* get a nine-slot
 * inventory titled "§cWartung". Any other player is sent the configured no-permission text
 * instead. The GUI holds filler items and two named buttons. GUIListener matches the title and
 * button names exactly, so a change to any of these strings here must be made there too.
 */
package me.velvedor.wartung.Commands;

import java.util.ArrayList;

import me.velvedor.wartung.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class wartungen implements CommandExecutor {

	public Main plugin;

	public wartungen() {
		this.plugin = Main.getPlugin();
	}

	/**
	 * Builds an item from a numeric id, a data value and an amount, then sets the display name and
	 * lore through its meta. An empty name gives the filler items no visible label.
	 */
	public static ItemStack create(int id, int subid, int amount,
			String Displayname, ArrayList<String> lore) {
		ItemStack is = new ItemStack(id, amount, (short) subid);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(Displayname);
		im.setLore(lore);
		is.setItemMeta(im);
		return is;
	}

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label,
			String[] args) {
		Player p = null;
		if (s instanceof Player) {
			p = (Player) s;
		}

		if (cmd.getName().equalsIgnoreCase("wartungen")) {
			// only players can open the GUI
			if (p == null) {
				// Returning false makes Bukkit reply with the command's usage text.
				return false;
			}
			if (p.hasPermission("wartung.admin") | p.hasPermission("wartung.*")) {
				Inventory gui = Bukkit.getServer().createInventory(null, 9,
						"§cWartung");
				gui.setItem(0, create(160, 15, 1, "", null));
				gui.setItem(1, create(160, 15, 1, "", null));
				gui.setItem(2, create(35, 5, 1, "§aStarten", null));
				gui.setItem(3, create(160, 15, 1, "", null));
				gui.setItem(4, create(160, 15, 1, "", null));
				gui.setItem(5, create(160, 15, 1, "", null));
				gui.setItem(6, create(35, 14, 1, "§cStoppen", null));
				gui.setItem(7, create(160, 15, 1, "", null));
				gui.setItem(8, create(160, 15, 1, "", null));

				p.openInventory(gui);
			} else {
				// Turns & into § colour codes first, then fills in %player% and %prefix%. The
				// prefix needs its own & conversion because it is inserted after the first pass.
				String noper = plugin.plugin.getConfig().getString(
						"Wartung.keinerechte");
				noper = noper.replaceAll("&", "§");
				noper = noper.replaceAll("%player%", p.getDisplayName());
				noper = noper.replaceAll(
						"%prefix%",
						plugin.plugin.getConfig().getString("Wartung.Prefix")
								.replaceAll("&", "§"));
				p.sendMessage(noper);
			}
		}

		return true;
	}

}
