// Stand-in for the Minecraft server's BlockPosition (v1_16_R1), for compiling only.
package net.minecraft.server.v1_16_R1;

public class BlockPosition {
	public BlockPosition(int x, int y, int z) {
	}
}
