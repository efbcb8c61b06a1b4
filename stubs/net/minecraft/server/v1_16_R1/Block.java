// Stand-in for the Minecraft server's Block (v1_16_R1), for compiling only.
package net.minecraft.server.v1_16_R1;

public class Block {
}
