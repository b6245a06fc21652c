// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	final String title;
	public final ItemStack[] items;

	public Inventory(int size, String title) {
		// Any size is accepted, whereas Bukkit's createInventory rejects sizes that are not
		// multiples of 9.
		items = new ItemStack[size];
		this.title = title;
	}

	public String getName() { return title; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public String toString() { return title + " " + Arrays.toString(items); }
}
