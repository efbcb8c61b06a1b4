/*
 * Keeps a per-player record of which of the 24 advent doors have been opened and handles calendar
 * clicks. The record is stored in doors.yml as booleans under each player's UUID, and every write
 * saves the file at once. The constructor must run before any static method, because it is what
 * loads the shared config. A click either shows a 27-slot inventory with each door's state or
 * tries to open today's door through the clicked block.
 */
package eu.lordeto.adventscalendar.listener;

import eu.lordeto.adventscalendar.Main;
import eu.lordeto.adventscalendar.data.AdventscalendarBlock;
import eu.lordeto.adventscalendar.data.DoorType;
import eu.lordeto.adventscalendar.data.ItemBuilder;
import eu.lordeto.adventscalendar.lang.Lang;
import eu.lordeto.adventscalendar.listener.custom_events.AdventscalendarClickEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdventsListener implements Listener {
	public static Date date = new Date();

	private static final File file = new File(Main.getInstance().getDataFolder(), "doors.yml");
	/**
	 * Stays null until the constructor loads it, and every static method dereferences it.
	 */
	private static FileConfiguration config;

	public AdventsListener() {
		if (!file.exists())
			try {
				file.createNewFile();
			} catch (IOException e) {
			}

		// A missing or empty file loads as an empty configuration, which is then saved back with
		// the header.
		config = YamlConfiguration.loadConfiguration(file);
		config.options().header("Please ignore this line");
		saveConfig();
	}

	private static void saveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
		}
	}

	/**
	 * Writes doors 1 to 24 as false under the UUID only when no entry exists yet. It returns true
	 * only when it has just created that entry.
	 */
	private static boolean registerPlayerIfNeed(Player player) {
		if (!config.isSet(player.getUniqueId().toString()) && !config.isConfigurationSection(player.getUniqueId().toString())) {
			for (int i = 1; i <= 24; i++)
				config.set(player.getUniqueId().toString() + "." + i, false);
			saveConfig();
			return true;
		}
		return false;
	}

	public static void setDoor(Player player, int door, boolean open) {
		if (door < 1 || door > 24)
			return;
		config.set(player.getUniqueId().toString() + "." + door, open);
		saveConfig();
	}

	public static boolean hasDoor(Player player, int door) {
		if (door < 1 || door > 24)
			return false;

		// A player registered by this very call has every door false, so the stored value is read
		// only for players who were already known. This means hasDoor can create and save a
		// player's entry as a side effect.
		if (!registerPlayerIfNeed(player)) {
			return config.getBoolean(player.getUniqueId().toString() + "." + door);
		}
		return false;
	}

	private static void openInventory(Player player) {
		Lang lang = Lang.getByLocale(player);
		Inventory inv = Bukkit.createInventory(null, 27, lang.CALENDAR_INVENTORY_TITLE());

		int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		boolean isAdvent = canOpen();

		if (!isAdvent) {
			inv.setItem(13, new ItemBuilder(Material.SPRUCE_SAPLING).setCustomModelData(101).setDisplayName(lang.CALENDAR_BLOCK_ITEM_NAME()).setLore(lang.CALENDAR_BLOCK_ITEM_LORE()).build());
			player.openInventory(inv);
			return;
		}
		// Because canOpen accepts only December 1 to 24 outside test mode, this branch is reached
		// only in test mode. For example, on day 27 diff is 3.
		if (currentDay > 24) {
			int diff = currentDay - 24;
			inv.setItem(13, new ItemBuilder(Material.SPRUCE_SAPLING).setCustomModelData(101).setDisplayName(lang.CALENDAR_BLOCK_ITEM_DECEMBER_NAME()).setLore(lang.CALENDAR_BLOCK_ITEM_DECEMBER_LORE(diff)).build());
			player.openInventory(inv);
			return;
		}

		// The three branches cover every i, so type is never null. Each item has a different name,
		// so addItem puts door i in slot i-1. For example, on day 5, doors 1 to 4 are GOTTEN or
		// MISSED, door 5 is GOTTEN or PRESENT, and doors 6 to 24 are COMING.
		for (int i = 1; i <= 24; i++) {
			DoorType type = null;
			if (i < currentDay) {
				if (hasDoor(player, i))
					type = DoorType.GOTTEN;
				else
					type = DoorType.MISSED;
			} else if (i > currentDay) {
				type = DoorType.COMING;
			} else if (i == currentDay) {
				if (hasDoor(player, i))
					type = DoorType.GOTTEN;
				else
					type = DoorType.PRESENT;
			}
			if (type != null)
				inv.addItem(getDoorItem(lang, i, type));
		}

		player.openInventory(inv);
	}

	private static ItemStack getDoorItem(Lang lang, int door, DoorType type) {
		ItemStack item = null;
		List<String> lore;

		switch (type) {
		case COMING:
			item = new ItemStack(Material.CHEST_MINECART);
			lore = lang.CALENDAR_ITEM_LORE_COMING();
			break;
		case GOTTEN:
			item = new ItemStack(Material.MINECART);
			lore = lang.CALENDAR_ITEM_LORE_GOTTEN();
			break;
		case PRESENT:
			item = new ItemStack(Material.CHEST_MINECART);
			lore = lang.CALENDAR_ITEM_LORE_PRESENT();
			break;
		case MISSED:
			item = new ItemStack(Material.FURNACE_MINECART);
			lore = lang.CALENDAR_ITEM_LORE_MISSED();
			break;
		default:
			lore = new ArrayList<>();
		}
		// the stack size shows the door number
		item.setAmount(door);
		ItemMeta meta = item.getItemMeta();
		// Hides the enchantment's tooltip line so that only the glint added below is visible.
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		meta.setDisplayName(lang.CALENDAR_ITEM_DISPLAYNAME() + " " + "#" + door);
		meta.setLore(lore);
		item.setItemMeta(meta);

		// hidden enchantment gives today's door a glint
		if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == door) {
			item.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
		}

		return item;
	}

	private static boolean canOpen() {
		int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		// Calendar months are zero-based, so the value is compared with the Calendar.DECEMBER
		// constant rather than 12.
		int currentMonth = Calendar.getInstance().get(Calendar.MONTH);

		if (Main.TESTMODE)
			return true;

		if (currentMonth == Calendar.DECEMBER && currentDay >= 1 && currentDay <= 24)
			return true;
		return false;
	}

	@EventHandler
	public void onAdventscalendarClick(AdventscalendarClickEvent event) {
		Player player = event.getPlayer();
		AdventscalendarBlock block = event.getBlock();

		registerPlayerIfNeed(player);

		// The event is cancelled on both paths, before either the inventory or the block is
		// handled.
		event.setCancelled(true);

		if (event.isInventory()) {
			openInventory(player);
		} else {
			Lang lang = Lang.getByLocale(player);
			// Today's day of the month is used as the door number, so each day maps to exactly one
			// door.
			if (!canOpen())
				player.sendMessage(lang.CALENDAR_NO_ADVENT_SEASON());
			else if (hasDoor(player, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)))
				player.sendMessage(lang.CALENDAR_OPEN_ALREADY_TODAY());
			else {
				if (block.open(player))
					player.sendMessage("§7opening...");
				else
					player.sendMessage("§7Can't open...");
			}
		}

	}

}
