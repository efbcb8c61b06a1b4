// Stand-in for the Bukkit API's Entity.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.util.Vector;

public class Entity extends CommandSender {
	private final EntityType type;
	private final UUID uuid;
	private final PersistentDataContainer data = new PersistentDataContainer();
	private Location location;
	private String customName;
	private boolean customNameVisible, gravity = true, persistent, invulnerable, dead;
	private Vector velocity = new Vector();
	private int ticksLived;

	public Entity(EntityType type, String name, boolean op, UUID uuid, Location location) {
		super(name, op);
		this.type = type;
		this.uuid = uuid;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	/**
	 * Always succeeds and only moves the stored location; Bukkit returns false for a dead entity
	 * or one carrying passengers.
	 */
	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public PersistentDataContainer getPersistentDataContainer() {
		return data;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void setCustomNameVisible(boolean customNameVisible) {
		this.customNameVisible = customNameVisible;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public void setTicksLived(int ticksLived) {
		this.ticksLived = ticksLived;
	}

	public boolean isDead() {
		return dead;
	}

	/**
	 * Takes the entity out of the world's entity list at once.
	 */
	public void remove() {
		dead = true;
		getWorld().getEntities().remove(this);
	}

	@Override
	public String toString() {
		return type + " at " + location + " name " + customName + " tags " + data;
	}
}
