/*
 * A version-specific hook that plays a chest opening or closing animation on a block.
 */
package eu.lordeto.adventscalendar.nms.basic;

import org.bukkit.block.Block;

public interface NMS_Utils {

	public void playChestAction(final Block block, boolean open);

}
