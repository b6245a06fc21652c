/*
 * Blocks logins while Wartung.aktiv is "true" by disallowing the login with the maintenance
 * message. Players holding wartung.bypass or wartung.* still get in. When the flag is "false",
 * every login passes.
 */
package me.velvedor.wartung.Listener;

import me.velvedor.wartung.Main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LoginListener implements Listener {

	public Main plugin;

	public LoginListener() {
		this.plugin = Main.getPlugin();

	}

	@EventHandler
	public void on(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		if (plugin.plugin.getConfig().getString("Wartung.aktiv")
				.equalsIgnoreCase("false")) {
			return;
		}
		if (plugin.plugin.getConfig().getString("Wartung.aktiv")
				.equalsIgnoreCase("true")) {
			if (p.hasPermission("wartung.bypass")
					| p.hasPermission("wartung.*")) {
				return;
			}
			String join = plugin.plugin.getConfig()
					.getString("Wartung.nachricht");
			join = join.replaceAll("&", "§");
			join = join.replaceAll("%player%", p.getDisplayName());
			// %new% becomes a line break, so the configured text shows as several lines on the
			// disconnect screen.
			join = join.replaceAll("%new%", "\n");
			e.disallow(PlayerLoginEvent.Result.KICK_BANNED, join);
		}
	}
}
