// Stand-in for CraftBukkit's CraftWorld (v1_16_R1), for compiling only.
package org.bukkit.craftbukkit.v1_16_R1;

import net.minecraft.server.v1_16_R1.WorldServer;

import org.bukkit.World;

public class CraftWorld extends World {
	public CraftWorld(String name) {
		super(name);
	}

	public WorldServer getHandle() {
		throw new UnsupportedOperationException();
	}
}
