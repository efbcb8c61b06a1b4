// Stand-in for the Bukkit API's BlockData.
package org.bukkit.block.data;

public class BlockData {
}
