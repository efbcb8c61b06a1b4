// Stand-in for the Bukkit API's Player: offline-mode UUID, locale en_us, 20 health.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;

public class Player extends Entity {
	private double health = 20;
	private Inventory inventory;

	public Player(String name, boolean op, Location location) {
		super(EntityType.PLAYER, name, op, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
	}

	public String getLocale() {
		return "en_us";
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Keeps any value, even negative; Bukkit throws outside 0 to max health.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void openInventory(Inventory inventory) {
		this.inventory = inventory;
	}

	public Inventory getOpenInventory() {
		return inventory;
	}
}
