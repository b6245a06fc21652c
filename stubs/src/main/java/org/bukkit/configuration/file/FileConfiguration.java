// Stand-in of the Bukkit API: dotted paths are nested YAML sections.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	boolean copyDefaults;

	public FileConfiguration(File file) {
		if (file.exists()) {
			try (Reader r = Files.newBufferedReader(file.toPath())) {
				values = Optional.ofNullable((Map<String, Object>) new Yaml().load(r)).orElse(values);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }
	public void addDefault(String path, Object value) { defaults.put(path, value); }

	public void save(File file) throws IOException {
		if (copyDefaults) {
			defaults.forEach((path, value) -> {
				if (getString(path) == null) {
					set(path, value);
				}
			});
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer w = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, w);
		}
	}

	public void set(String path, Object value) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object sub = section.get(keys[i]);
			if (!(sub instanceof Map)) {
				section.put(keys[i], sub = new LinkedHashMap<>());
			}
			section = (Map<String, Object>) sub;
		}
		section.put(keys[keys.length - 1], value);
	}

	/**
	 * Ignores the defaults, unlike Bukkit, which falls back to a value added with addDefault when
	 * the path is unset.
	 */
	public String getString(String path) {
		Object v = values;
		for (String key : path.split("\\.")) {
			v = v instanceof Map ? ((Map<String, Object>) v).get(key) : null;
		}
		return v == null ? null : v.toString();
	}
}
