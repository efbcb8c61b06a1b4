// Stand-in for the Bukkit API's Item, a dropped item.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private ItemStack item;
	private int pickupDelay;
	private UUID owner;

	public Item(Location location, ItemStack item) {
		super(EntityType.DROPPED_ITEM, "Item", false, UUID.randomUUID(), location);
		this.item = item;
	}

	public ItemStack getItemStack() {
		return item;
	}

	public void setItemStack(ItemStack item) {
		this.item = item;
	}

	/**
	 * Only stored and printed; it never counts down here.
	 */
	public void setPickupDelay(int pickupDelay) {
		this.pickupDelay = pickupDelay;
	}

	public void setOwner(UUID owner) {
		this.owner = owner;
	}

	@Override
	public String toString() {
		return super.toString() + " item " + item + " owner " + owner + " pickup delay " + pickupDelay;
	}
}
