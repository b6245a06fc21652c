// Stand-in of the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {
	/**
	 * Only two of Bukkit's results; KICK_FULL, KICK_WHITELIST and KICK_OTHER are absent.
	 */
	public enum Result { ALLOWED, KICK_BANNED }

	final Player player;
	public Result result = Result.ALLOWED;
	public String message;

	public PlayerLoginEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}
