// Stand-in for the Bukkit API's PersistentDataType.
package org.bukkit.persistence;

/**
 * Bukkit's PersistentDataType is an interface instead.
 */
public class PersistentDataType<T> {
	public static final PersistentDataType<Byte> BYTE = new PersistentDataType<>(Byte.class);
	public static final PersistentDataType<String> STRING = new PersistentDataType<>(String.class);

	final Class<T> type;

	private PersistentDataType(Class<T> type) {
		this.type = type;
	}
}
