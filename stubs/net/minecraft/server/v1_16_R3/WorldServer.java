// Stand-in for the Minecraft server's WorldServer (v1_16_R3): block actions are printed.
package net.minecraft.server.v1_16_R3;

import org.bukkit.World;

public class WorldServer {
	private final World world;

	public WorldServer(World world) {
		this.world = world;
	}

	public IBlockData getType(BlockPosition position) {
		return new IBlockData(new Block(world.getBlockAt(position.x, position.y, position.z).getType()));
	}

	/**
	 * Only prints the action; the real server sends it to nearby clients.
	 */
	public void playBlockAction(BlockPosition position, Block block, int action, int param) {
		System.out.println("[" + world.getName() + "] " + block + " at " + position + " block action " + action + (action == 1 ? param > 0 ? ": lid opens" : ": lid closes" : " " + param));
	}
}
