// Stand-in of the Bukkit API.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;

public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	/**
	 * Returns the server itself, where Bukkit returns a separate PluginManager.
	 */
	public static Server getPluginManager() { return server; }
	public static Collection<Player> getOnlinePlayers() { return new ArrayList<>(server.players.values()); }
}
