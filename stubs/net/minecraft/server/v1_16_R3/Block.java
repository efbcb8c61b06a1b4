// Stand-in for the Minecraft server's Block (v1_16_R3).
package net.minecraft.server.v1_16_R3;

import org.bukkit.Material;

public class Block {
	private final Material type;

	public Block(Material type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return type.name();
	}
}
