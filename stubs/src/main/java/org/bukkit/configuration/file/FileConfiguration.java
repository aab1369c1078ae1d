// Stand-in for Bukkit's FileConfiguration: YAML values over the defaults loaded before them.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends HashMap<String, Object> {
	public void load(InputStream in) throws IOException {
		try (InputStream yml = in) {
			Map<String, Object> m = new Yaml().load(yml);
			if (m != null) putAll(m);
		}
	}

	// copyDefaults matters only to saving, which no caller does.
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		return this;
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(get(key));
	}

	public int getInt(String key) {
		return get(key) instanceof Number ? ((Number) get(key)).intValue() : 0;
	}

	public String getString(String key) {
		return get(key) == null ? null : get(key).toString();
	}
}
