/*
 * Plays the chest-lid animation for this internal server version. It casts the Bukkit world to
 * CraftWorld, takes the server world, reads the block type at the same coordinates and sends it
 * block action 1.
 */
package eu.lordeto.adventscalendar.nms.versions.v1_16_R1;

import eu.lordeto.adventscalendar.nms.basic.NMS_Utils;

import net.minecraft.server.v1_16_R1.BlockPosition;
import net.minecraft.server.v1_16_R1.IBlockData;
import net.minecraft.server.v1_16_R1.WorldServer;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_16_R1.CraftWorld;

public class Utils_v1_16_R1 implements NMS_Utils {

	@Override
	public void playChestAction(final Block block, boolean open) {
		// The cast throws ClassCastException if the world is not this version's CraftWorld.
		WorldServer world = ((CraftWorld) block.getWorld()).getHandle();
		BlockPosition position = new BlockPosition(block.getX(), block.getY(), block.getZ());
		IBlockData data = world.getType(position);
		// action 1 is the chest lid: 1 opens it, 0 closes it
		world.playBlockAction(position, data.getBlock(), 1, open ? 1 : 0);
	}

}
