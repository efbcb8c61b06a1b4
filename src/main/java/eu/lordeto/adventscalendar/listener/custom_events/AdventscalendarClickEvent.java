/*
 * A cancellable Bukkit event that carries the clicking player, the calendar block and the kind of
 * click. PlayerListener builds it, fires it through the plugin manager and then reads isCancelled
 * to decide whether to cancel the original interaction. getHandlers and getHandlerList both return
 * one static HandlerList, which is how Bukkit registers handlers for a custom event class.
 */
package eu.lordeto.adventscalendar.listener.custom_events;

import eu.lordeto.adventscalendar.data.AdventscalendarBlock;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called by PlayerListener for a click on a calendar: the view (left-click) or today's door
 * (right-click).
 */
public class AdventscalendarClickEvent extends Event implements Cancellable {
	private static final HandlerList handlers = new HandlerList();
	
	private final Player player;
	private final AdventscalendarBlock block;
	/**
	 * True only for LEFT_CLICK_BLOCK; any other action gives false.
	 */
	private final boolean inventory;
	/**
	 * Starts false; a handler that sets it true makes PlayerListener cancel the underlying
	 * PlayerInteractEvent.
	 */
	private boolean cancelled;
	
	public AdventscalendarClickEvent(Player player, AdventscalendarBlock block, boolean inventory) {
		this.player = player;
		this.block = block;
		this.inventory = inventory;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public AdventscalendarBlock getBlock() {
		return block;
	}
	
	public boolean isInventory() {
		return inventory;
	}
	
	@Override
	public boolean isCancelled() {
		return cancelled;
	}
	
	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}

}
