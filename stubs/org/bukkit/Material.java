// Stand-in for the Bukkit API's Material.
package org.bukkit;

public enum Material {
	AIR, STONE, ENDER_CHEST, SPRUCE_SAPLING, CHEST_MINECART, MINECART, FURNACE_MINECART, DIAMOND, COOKIE, DIAMOND_SWORD, EMERALD;

	public NamespacedKey getKey() {
		return new NamespacedKey("minecraft", name().toLowerCase());
	}
}
