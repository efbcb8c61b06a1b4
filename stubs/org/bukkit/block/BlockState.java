// Stand-in for the Bukkit API's BlockState: a copy of the block whose data is not written back.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.persistence.PersistentDataContainer;

public class BlockState {
	private final Block block;
	private final PersistentDataContainer data = new PersistentDataContainer();

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public World getWorld() {
		return block.getWorld();
	}

	public int getX() {
		return block.getX();
	}

	public int getY() {
		return block.getY();
	}

	public int getZ() {
		return block.getZ();
	}

	public Location getLocation() {
		return block.getLocation();
	}

	public BlockData getBlockData() {
		return block.getType() == Material.ENDER_CHEST ? new org.bukkit.block.data.type.EnderChest() : new BlockData();
	}

	public PersistentDataContainer getPersistentDataContainer() {
		return data;
	}

	/**
	 * Always true; Bukkit's update returns false if the block's type changed since the snapshot.
	 */
	public boolean update() {
		return true;
	}
}
