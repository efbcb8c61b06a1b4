// Stand-in for the Bukkit API's Sound.
package org.bukkit;

public enum Sound {
	ENTITY_PLAYER_LEVELUP, BLOCK_NOTE_BLOCK_PLING
}
