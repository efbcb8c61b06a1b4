// Stand-in for the Minecraft server's WorldServer (v1_16_R1), for compiling only: this version never runs here.
package net.minecraft.server.v1_16_R1;

public class WorldServer {
	public IBlockData getType(BlockPosition position) {
		throw new UnsupportedOperationException();
	}

	public void playBlockAction(BlockPosition position, Block block, int action, int param) {
		throw new UnsupportedOperationException();
	}
}
