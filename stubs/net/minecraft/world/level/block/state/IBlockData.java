// Stand-in for the Minecraft server's IBlockData (1.17), for compiling only.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class IBlockData {
	public Block getBlock() {
		throw new UnsupportedOperationException();
	}
}
