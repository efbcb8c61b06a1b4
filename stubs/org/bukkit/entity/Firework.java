// Stand-in for the Bukkit API's Firework.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	private FireworkMeta meta = new FireworkMeta();
	private boolean bounce = true;

	public Firework(Location location) {
		super(EntityType.FIREWORK, "Firework", false, UUID.randomUUID(), location);
	}

	/**
	 * Returns the live meta; Bukkit returns a copy needing setFireworkMeta.
	 */
	public FireworkMeta getFireworkMeta() {
		return meta;
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta;
	}

	public void setBounce(boolean bounce) {
		this.bounce = bounce;
	}
}
