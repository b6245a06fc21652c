// Stand-in of the Bukkit API.
package org.bukkit;

public enum Material {
	AIR(0), WOOL(35), STAINED_GLASS_PANE(160);

	public final int id;

	Material(int id) { this.id = id; }
}
