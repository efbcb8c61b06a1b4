// Stand-in for the Bukkit API's Color.
package org.bukkit;

public enum Color {
	RED, WHITE, GRAY
}
