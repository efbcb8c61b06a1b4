// Stand-in for the Minecraft server's WorldServer (1.17), for compiling only: this version never runs here.
package net.minecraft.server.level;

import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.IBlockData;

public class WorldServer {
	public IBlockData getType(BlockPosition position) {
		throw new UnsupportedOperationException();
	}

	public void playBlockAction(BlockPosition position, Block block, int action, int param) {
		throw new UnsupportedOperationException();
	}
}
