/*
 * Runs the plugin on a test server in a temporary folder. The @BeforeAll start boots the server
 * and joins Steve as operator and Alex. It places an ender chest at 0 64 0 and stone at 1 64 0,
 * then turns the chest into a calendar by command and click. All tests share that server, its
 * world and static flags such as Main.TESTMODE, so what one test leaves carries into the next.
 * Tests drive the server with console lines and check the printed output, the saved YAML files or
 * the world.
 */
package eu.lordeto.adventscalendar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.lordeto.adventscalendar.data.AdventscalendarBlock;
import eu.lordeto.adventscalendar.lang.Lang;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A first start: a calendar made with the command, then clicked.
 */
class CalendarTest {
	@TempDir
	static File folder;
	static CraftServer server;
	static String start;
	static final Lang lang = Lang.ENGLISH;
	/**
	 * Read once when the class loads. Tests branch on it because past the 24th the view shows the
	 * December item instead of doors.
	 */
	static final int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	
	@BeforeAll
	static void start() throws Exception {
		// Everything printed while the server is built is kept, so the enable test can search it
		// for the version message.
		start = Console.run(() -> server = new CraftServer(folder));
		// The final click on the chest uses up the add request, and it creates the calendar that
		// later tests click.
		run("join Steve op", "join Alex", "block 0 64 0 ENDER_CHEST", "block 1 64 0 STONE", "cmd Steve adventscalendar add", "click Steve right 0 64 0");
	}
	
	static String run(String... lines) throws Exception {
		return Console.run(server, lines);
	}
	
	static List<String> blocks() {
		// Reads config.yml from disk on each call, so it shows what the plugin last saved, with
		// calendar positions written as "world,x,y,z".
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/Adventscalendar/config.yml")).getStringList("blocks");
	}
	
	@Test
	void enableFindsTheVersionAndWritesTheFiles() {
		assertTrue(start.contains("Found correct version"));
		assertTrue(new File(folder, "plugins/Adventscalendar/doors.yml").exists());
		assertTrue(new File(folder, "plugins/Adventscalendar/config.yml").exists());
	}
	
	@Test
	void addTurnsAnEnderChestIntoACalendar() throws Exception {
		// The first add request is spent on the stone at 1 64 0 and fails. A second ender chest is
		// then placed and added to cover the success path.
		String out = run("cmd Steve adventscalendar add", "click Steve right 1 64 0", "block 2 64 0 ENDER_CHEST", "cmd Steve adventscalendar add", "click Steve right 2 64 0");
		assertTrue(out.contains(lang.CALENDAR_ADD_FAILED()));
		assertTrue(out.contains(lang.CALENDAR_ADDED()));
		assertTrue(AdventscalendarBlock.isAdventscalendar(Bukkit.getWorld("world").getBlockAt(2, 64, 0)));
		assertTrue(blocks().contains("world,2,64,0"));
	}
	
	@Test
	void removeTurnsACalendarBack() throws Exception {
		// Creates a calendar at 3 64 0, spends one remove request on the stone, which fails, and
		// another on that calendar. The left-click on a calendar is taken by the pending request,
		// not by the calendar view.
		String out = run("block 3 64 0 ENDER_CHEST", "cmd Steve adventscalendar add", "click Steve right 3 64 0", "cmd Steve adventscalendar remove", "click Steve left 1 64 0", "cmd Steve adventscalendar remove", "click Steve left 3 64 0");
		assertTrue(out.contains(lang.CALENDAR_REMOVE_FAILED()));
		assertTrue(out.contains(lang.CALENDAR_REMOVED()));
		assertFalse(AdventscalendarBlock.isAdventscalendar(Bukkit.getWorld("world").getBlockAt(3, 64, 0)));
		assertFalse(blocks().contains("world,3,64,0"));
	}
	
	@Test
	void testmodeTogglesForEveryone() throws Exception {
		// Forces a known starting value, since other tests in this class set TESTMODE to true and
		// no test order is declared.
		Main.TESTMODE = false;
		assertTrue(run("cmd Steve adventscalendar testmode").contains(lang.COMMAND_TESTMODE_TOGGLED_ON()));
		assertTrue(Main.TESTMODE);
		assertTrue(run("cmd Steve adventscalendar testmode").contains(lang.COMMAND_TESTMODE_TOGGLED_OFF()));
		assertFalse(Main.TESTMODE);
	}
	
	@Test
	void theCommandRefusesWithAMessage() throws Exception {
		// Four refusals in order: no subcommand, an unknown subcommand (which gets the same usage
		// text), the console, and Alex, who joined without op.
		String out = run("cmd Steve adventscalendar", "cmd Steve adventscalendar open", "cmd console adventscalendar add", "cmd Alex adventscalendar add");
		assertEquals("[Steve] " + lang.COMMAND_NO_SUBCOMMAND() + "\n[Steve] " + lang.COMMAND_NO_SUBCOMMAND() + "\n[Console] " + lang.COMMAND_NO_PLAYER() + "\n[Alex] " + lang.COMMAND_NO_PERMISSION() + "\n", out);
	}
	
	@Test
	void tabCompletesTheSubcommandsTyped() throws Exception {
		// An empty argument lists all three subcommands, the prefix "te" narrows them to testmode,
		// and Alex, who lacks permission, gets null.
		assertEquals("[remove, add, testmode]\n[testmode]\nnull\n", run("tab Steve adventscalendar ", "tab Steve adventscalendar te", "tab Alex adventscalendar "));
	}
	
	@Test
	void rightClickOpensTodaysDoorOnce() throws Exception {
		Main.TESTMODE = true;
		Player steve = server.getPlayer("Steve");
		double health = steve.getHealth();
		List<ItemStack> prizes = new ArrayList<>(AdventsItems.getItemList());
		// Empties the live prize list for one click to show that no lid opens without prizes, then
		// restores the saved copy.
		AdventsItems.getItemList().clear();
		assertFalse(run("click Steve right 0 64 0").contains("lid opens"));
		AdventsItems.getItemList().addAll(prizes);
		// Two right-clicks on the calendar, then 140 ticks so the delayed lid close and firework
		// can run, then a listing of the world's entities.
		String out = run("click Steve right 0 64 0", "click Steve right 0 64 0", "tick 140", "entities");
		// The lid must open at 0 64 0, then a "Can't open" line must follow, then the lid closes
		// and the firework goes off, in that order; (?s) lets .* span line breaks.
		assertTrue(out.matches("(?s).*0 64 0 block action 1: lid opens.*Can't open.*lid closes.*firework goes off.*"));
		// The dropped gift's name begins with the gift prefix followed by §r.
		assertTrue(out.contains("name " + lang.CALENDAR_ITEM_END_PREFIX() + "§r"));
		assertTrue(out.contains("owner " + steve.getUniqueId() + " pickup delay 10"));
		// Unchanged health shows that the calendar's firework did not hurt Steve.
		assertEquals(health, steve.getHealth());
		File doors = new File(folder, "plugins/Adventscalendar/doors.yml");
		// doors.yml keys opened doors as "<uuid>.<day>". From the 1st to the 24th today's entry
		// must be true. After the 24th, getBoolean must give false, whether the key is missing or
		// false.
		assertEquals(day <= 24, YamlConfiguration.loadConfiguration(doors).getBoolean(steve.getUniqueId() + "." + day));
		if (day <= 24) assertTrue(run("click Steve right 0 64 0").contains(lang.CALENDAR_OPEN_ALREADY_TODAY()));
	}
	
	@Test
	void leftClickShowsTheCalendarView() throws Exception {
		Main.TESTMODE = true;
		run("click Alex left 0 64 0");
		Inventory view = server.getPlayer("Alex").getOpenInventory();
		// 27 slots, three rows.
		assertEquals(27, view.getSize());
		if (day > 24) {
			// After the 24th, slot 13 holds the December item, and its lore counts the days since
			// the 24th; on the 27th that is 27 - 24 = 3.
			assertTrue(view.getItem(13).toString().contains(lang.CALENDAR_BLOCK_ITEM_DECEMBER_LORE(day - 24).toString()));
			return;
		}
		// Door n sits in slot n - 1: on the 5th, today's door is slot 4.
		ItemStack today = view.getItem(day - 1);
		assertEquals(Material.CHEST_MINECART, today.getType());
		assertEquals(day, today.getAmount());
		// Today's door is marked by a single level of ARROW_INFINITE, and its stack size equals
		// the day.
		assertTrue(today.toString().endsWith(" enchantments {ARROW_INFINITE=1}"));
	}
	
	@Test
	void onlyTheCalendarsFireworkHurtsNobody() {
		World world = Bukkit.getWorld("world");
		Player alex = server.getPlayer("Alex");
		// Spawns a firework tagged with the calendar's key above the calendar; the tick lets it go
		// off.
		world.spawnEntity(new Location(world, 0, 65, 0), EntityType.FIREWORK).getPersistentDataContainer().set(AdventscalendarBlock.ROCKET_KEY, PersistentDataType.BYTE, (byte) 1);
		server.tick();
		// Alex keeps full health, 20, because the tagged rocket's damage is cancelled. The
		// untagged one spawned next costs 5, leaving 15.
		assertEquals(20, alex.getHealth());
		world.spawnEntity(new Location(world, 0, 65, 0), EntityType.FIREWORK);
		server.tick();
		assertEquals(15, alex.getHealth());
	}

}
