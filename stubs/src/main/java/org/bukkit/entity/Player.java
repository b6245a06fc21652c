// Stand-in of the Bukkit API.
package org.bukkit.entity;

import java.util.Collection;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	final Collection<String> permissions;
	public Inventory open;

	public Player(String name, Collection<String> permissions) {
		super(name);
		this.permissions = permissions;
	}

	public String getDisplayName() { return name; }
	/**
	 * Only exact listed names count; there is no op status or permission default as in Bukkit.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public void kickPlayer(String message) {
		Bukkit.getServer().players.remove(name);
		System.out.println(name + " kicked: " + message);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println(name + " opened " + inventory);
	}

	public void closeInventory() {
		if (open != null) {
			System.out.println(name + " closed " + open.getName());
		}
		open = null;
	}
}
