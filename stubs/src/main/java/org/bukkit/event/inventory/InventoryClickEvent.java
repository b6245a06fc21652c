// Stand-in of the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
	final Player whoClicked;
	final Inventory inventory;
	/**
	 * A public field here; Bukkit gives getSlot and getRawSlot instead.
	 */
	public final int slot;
	public boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() { return whoClicked; }
	public Inventory getInventory() { return inventory; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }

	// null past its slots
	public ItemStack getCurrentItem() { return slot < inventory.items.length ? inventory.items[slot] : null; }
}
