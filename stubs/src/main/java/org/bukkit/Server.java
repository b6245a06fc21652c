// Stand-in of the Bukkit server: loads plugins/*.jar, then plays console lines (see README).
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Command> commands = new HashMap<>();
	public final Map<String, Player> players = new LinkedHashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	boolean running = true;

	public static void main(String[] args) throws Exception {
		start(new InputStreamReader(System.in, "UTF-8"), new File("plugins").listFiles((dir, name) -> name.endsWith(".jar")));
	}

	public static void start(Reader console, File... jars) throws Exception {
		Server s = Bukkit.server = new Server();
		List<JavaPlugin> plugins = new ArrayList<>();
		for (File jar : jars) {
			plugins.add(s.load(jar));
		}
		BufferedReader in = new BufferedReader(console);
		for (String line; s.running && (line = in.readLine()) != null;) {
			try {
				s.console(line.trim().split(" +"));
			} catch (Exception e) {
				System.out.println("Cannot run \"" + line + "\": " + e);
			}
		}
		for (JavaPlugin p : plugins) {
			p.onDisable();
		}
	}

	JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		((Map<String, ?>) yml.get("commands")).keySet().forEach(name -> commands.put(name, new Command(name)));
		JavaPlugin p = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		p.dataFolder = new File("plugins", (String) yml.get("name"));
		p.reloadConfig();
		p.onEnable();
		return p;
	}

	void console(String[] w) throws Exception {
		if (w[0].equals("stop")) {
			shutdown();
		} else if (w[0].equals("join")) {
			Player p = new Player(w[1], Arrays.asList(w).subList(2, w.length));
			PlayerLoginEvent e = new PlayerLoginEvent(p);
			fire(e);
			boolean allowed = e.result == PlayerLoginEvent.Result.ALLOWED;
			if (allowed) {
				players.put(p.name, p);
			}
			System.out.println(p.name + (allowed ? " joined" : " refused (" + e.result + "): " + e.message));
		} else if (w[0].equals("click")) {
			Player p = players.get(w[1]);
			InventoryClickEvent e = new InventoryClickEvent(p, p.open, Integer.parseInt(w[2]));
			fire(e);
			ItemStack item = e.getCurrentItem();
			if (!e.cancelled && item != null) {
				e.getInventory().setItem(e.slot, null);
				System.out.println(p.name + " took " + item);
			}
		} else {
			String label = w[1].substring(1);
			commands.get(label).execute(w[0].equals("console") ? new CommandSender("console") : players.get(w[0]), label, Arrays.copyOfRange(w, 2, w.length));
		}
	}

	void fire(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method m : listener.getClass().getMethods()) {
				// Handlers are not sorted by priority as in Bukkit, and an exception from one
				// aborts the whole console line instead of being logged.
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					m.invoke(listener, event);
				}
			}
		}
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * The owner is ignored here; Bukkit makes it the inventory's holder.
	 */
	public Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
	/**
	 * Only stops reading console lines; start disables the plugins afterwards.
	 */
	public void shutdown() { running = false; }
}
