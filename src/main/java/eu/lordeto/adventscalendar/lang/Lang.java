/*
 * Gives the plugin's player-facing texts through methods of one enum constant per language, so
 * callers first pick a constant with getByLocale and then ask it for each message. The texts begin
 * with § colour codes. The four door lore methods share one helper that puts the door's state line
 * above two fixed hint lines, and the December lore fills in a day count. No text method reads the
 * constant it is called on, so every constant would give the same texts.
 */
package eu.lordeto.adventscalendar.lang;

import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * The plugin's messages, one constant per language.
 */
public enum Lang {
	ENGLISH("en");
	
	/**
	 * Prefix compared with the start of the player's locale string: "en" matches both "en_us" and
	 * "en_gb".
	 */
	private final String locale;
	
	private Lang(String locale) {
		this.locale = locale;
	}
	
	/*
	 * picks the language of the player's locale (e.g. "en_us"), English if there is none
	 */
	public static Lang getByLocale(Player player) {
		// Constants are tried in declaration order and the first prefix that matches wins, so a
		// shorter prefix declared earlier would shadow a longer one.
		for (Lang lang : values()) {
			// startsWith is case-sensitive, so a locale such as "EN_US" does not match "en" and
			// falls through to the ENGLISH default.
			if (player.getLocale().startsWith(lang.locale)) return lang;
		}
		return ENGLISH;
	}
	
	public String COMMAND_NO_SUBCOMMAND() {
		return "§cUsage: /adventscalendar <add|remove|testmode>";
	}
	
	public String COMMAND_NO_PLAYER() {
		return "§cOnly players can use this command.";
	}
	
	public String COMMAND_NO_PERMISSION() {
		return "§cYou don't have permission to do that.";
	}
	
	public String COMMAND_CALENDAR_ADD() {
		return "§7Click on an ender chest to make it an advent calendar.";
	}
	
	public String COMMAND_CALENDAR_REMOVE() {
		return "§7Click on an advent calendar to remove it.";
	}
	
	public String COMMAND_TESTMODE_TOGGLED_ON() {
		return "§aTest mode is on: the calendar opens on any day.";
	}
	
	public String COMMAND_TESTMODE_TOGGLED_OFF() {
		return "§cTest mode is off.";
	}
	
	public String CALENDAR_ADDED() {
		return "§aThe ender chest is now an advent calendar.";
	}
	
	public String CALENDAR_ADD_FAILED() {
		return "§cOnly an ender chest that is no advent calendar yet can become one.";
	}
	
	public String CALENDAR_REMOVED() {
		return "§aThe advent calendar was removed.";
	}
	
	public String CALENDAR_REMOVE_FAILED() {
		return "§cThis block is no advent calendar.";
	}
	
	public String CALENDAR_NO_ADVENT_SEASON() {
		return "§cThe advent calendar opens from 1 to 24 December.";
	}
	
	public String CALENDAR_OPEN_ALREADY_TODAY() {
		return "§cYou have already opened today's door.";
	}
	
	public String CALENDAR_ITEM_END_PREFIX() {
		return "§6Your gift: ";
	}
	
	public String CALENDAR_INVENTORY_TITLE() {
		return "§2Advent calendar";
	}
	
	public String CALENDAR_ITEM_DISPLAYNAME() {
		return "§6Door";
	}
	
	public List<String> CALENDAR_ITEM_LORE_COMING() {
		return doorLore("§7This door opens later.");
	}
	
	public List<String> CALENDAR_ITEM_LORE_GOTTEN() {
		return doorLore("§aYou have opened this door.");
	}
	
	public List<String> CALENDAR_ITEM_LORE_PRESENT() {
		return doorLore("§6Today's door is waiting for you!");
	}
	
	public List<String> CALENDAR_ITEM_LORE_MISSED() {
		return doorLore("§cYou missed this door.");
	}
	
	/**
	 * Each call builds a fresh fixed-size list with Arrays.asList: callers may replace elements,
	 * but adding or removing one throws UnsupportedOperationException.
	 */
	private List<String> doorLore(String state) {
		return Arrays.asList(state, "§8Left-click the calendar: this view", "§8Right-click the calendar: open today's door");
	}
	
	public String CALENDAR_BLOCK_ITEM_NAME() {
		return "§2Advent calendar";
	}
	
	public List<String> CALENDAR_BLOCK_ITEM_LORE() {
		return Arrays.asList("§7It is not advent yet.", "§7The doors open from 1 to 24 December.");
	}
	
	public String CALENDAR_BLOCK_ITEM_DECEMBER_NAME() {
		return "§6December";
	}
	
	public List<String> CALENDAR_BLOCK_ITEM_DECEMBER_LORE(int days) {
		// Only exactly 1 takes the singular: 1 gives "1 day has passed since the 24th", 3 gives "3
		// days have passed"; 0 and negative counts take the plural.
		return Arrays.asList("§7All doors are open.", "§7" + days + (days == 1 ? " day has" : " days have") + " passed since the 24th.");
	}

}
