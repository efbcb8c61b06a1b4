// Stand-in for the Minecraft server's BlockPosition (1.17), for compiling only.
package net.minecraft.core;

public class BlockPosition {
	public BlockPosition(int x, int y, int z) {
	}
}
