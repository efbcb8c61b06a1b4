// Stand-in for the Minecraft server's Block (1.17), for compiling only.
package net.minecraft.world.level.block;

public class Block {
}
