/*
 * Handles every block interaction by a player. A pending add or remove request is taken out of
 * CMD_Adventscalendar's ADDING or REMOVING collection, which this listener shares with the
 * command, and is applied to the clicked block. Otherwise a click on a calendar becomes an
 * AdventscalendarClickEvent, and a cancel set by its handlers is copied back onto the interaction.
 */
package eu.lordeto.adventscalendar.listener;

import eu.lordeto.adventscalendar.commands.CMD_Adventscalendar;
import eu.lordeto.adventscalendar.data.AdventscalendarBlock;
import eu.lordeto.adventscalendar.lang.Lang;
import eu.lordeto.adventscalendar.listener.custom_events.AdventscalendarClickEvent;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerListener implements Listener {
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Block block = event.getClickedBlock();
		// Clicks into the air have no block and end here, so a pending add or remove request waits
		// for the next block click.
		if (block == null) return;
		
		Player player = event.getPlayer();
		Lang lang = Lang.getByLocale(player);
		
		// The click after the add or remove subcommand is used up by it, whether it works or not.
		if (CMD_Adventscalendar.ADDING.remove(player)) {
			event.setCancelled(true);
			if (AdventscalendarBlock.addAdventscalendar(block)) player.sendMessage(lang.CALENDAR_ADDED());
			else player.sendMessage(lang.CALENDAR_ADD_FAILED());
		} else if (CMD_Adventscalendar.REMOVING.remove(player)) {
			event.setCancelled(true);
			if (AdventscalendarBlock.removeAdventscalendar(block)) player.sendMessage(lang.CALENDAR_REMOVED());
			else player.sendMessage(lang.CALENDAR_REMOVE_FAILED());
		} else if (AdventscalendarBlock.isAdventscalendar(block)) {
			//left-click shows the calendar view, right-click opens today's door
			AdventscalendarClickEvent click = new AdventscalendarClickEvent(player, AdventscalendarBlock.byBlock(block, false), event.getAction() == Action.LEFT_CLICK_BLOCK);
			Bukkit.getPluginManager().callEvent(click);
			// Only a cancel is copied back; an event that stays uncancelled leaves the
			// interaction's own state untouched.
			if (click.isCancelled()) event.setCancelled(true);
		}
	}

}
