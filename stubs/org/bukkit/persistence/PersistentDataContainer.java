// Stand-in for the Bukkit API's PersistentDataContainer.
package org.bukkit.persistence;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
	private final Map<String, Object> values = new LinkedHashMap<>();

	/**
	 * A null value is stored rather than rejected as in Bukkit.
	 */
	public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
		values.put(key.toString(), value);
	}

	public boolean has(NamespacedKey key, PersistentDataType<?> type) {
		return type.type.isInstance(values.get(key.toString()));
	}

	public void remove(NamespacedKey key) {
		values.remove(key.toString());
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
