// Stand-in for the Minecraft server's IBlockData (v1_16_R1), for compiling only.
package net.minecraft.server.v1_16_R1;

public class IBlockData {
	public Block getBlock() {
		throw new UnsupportedOperationException();
	}
}
