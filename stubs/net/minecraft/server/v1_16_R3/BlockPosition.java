// Stand-in for the Minecraft server's BlockPosition (v1_16_R3).
package net.minecraft.server.v1_16_R3;

public class BlockPosition {
	public final int x, y, z;

	public BlockPosition(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
