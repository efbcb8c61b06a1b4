// Stand-in for the Bukkit API's EnderChest block data.
package org.bukkit.block.data.type;

import org.bukkit.block.data.BlockData;

public class EnderChest extends BlockData {
}
