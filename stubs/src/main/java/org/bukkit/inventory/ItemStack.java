// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	final int id;
	final short data;
	ItemMeta meta = new ItemMeta();

	/**
	 * The amount is dropped; Bukkit keeps it as the stack size.
	 */
	public ItemStack(int id, int amount, short data) {
		this.id = id;
		this.data = data;
	}

	public Material getType() {
		for (Material m : Material.values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}

	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public String toString() { return getType() + ":" + data + " " + meta.getDisplayName(); }
}
