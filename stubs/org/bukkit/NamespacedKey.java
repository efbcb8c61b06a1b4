// Stand-in for the Bukkit API's NamespacedKey.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class NamespacedKey {
	private final String namespace;
	private final String key;

	/**
	 * Skips Bukkit's check for invalid key characters.
	 */
	public NamespacedKey(JavaPlugin plugin, String key) {
		this(plugin.getName().toLowerCase(), key.toLowerCase());
	}

	NamespacedKey(String namespace, String key) {
		this.namespace = namespace;
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String toString() {
		return namespace + ":" + key;
	}
}
