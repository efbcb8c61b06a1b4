/*
 * Writes the files an earlier run would leave, then starts the server once and joins Steve. The
 * files are a world.yml with an ender chest at 0 64 0, a doors.yml in which Steve opened door 1,
 * and a config.yml at config-version 0.9 with broken block and item lines. The tests check that
 * the calendar and the door load, that the config is rewritten at 1.0 with its block and item
 * lines kept, which item lines become prizes, and how the view shows each door's state.
 */
package eu.lordeto.adventscalendar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.lordeto.adventscalendar.data.AdventscalendarBlock;
import eu.lordeto.adventscalendar.listener.AdventsListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A start on the files that an earlier run of an older version left.
 */
class RestartTest {
	@TempDir
	static File folder;
	static CraftServer server;
	static String start;
	
	@BeforeAll
	static void start() throws Exception {
		File data = new File(folder, "plugins/Adventscalendar");
		data.mkdirs();
		// The name-based UUID that offline-mode servers derive for Steve; the joined player must
		// carry it for the saved door to match.
		String steve = UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8)).toString();
		// Seeds the world file with an ender chest at the one position the config lists as a valid
		// calendar.
		Files.write(new File(folder, "world.yml").toPath(), "'0,64,0': ENDER_CHEST".getBytes());
		Files.write(new File(data, "doors.yml").toPath(), (steve + ":\n  1: true\n").getBytes());
		// Block lines include an unknown world and a non-numeric coordinate. Item lines include an
		// amount of 99, a misspelt material and a name without the "minecraft:" namespace.
		Files.write(new File(data, "config.yml").toPath(), ("config-version: 0.9\nblocks:\n- gone,1,2,3\n- world,x,0,0\n- world,0,64,0\nitems:\n- minecraft:diamond,amount:3\n"
				+ "- minecraft:stone,amount:99\n- minecraft:diamnod\n- minecraft:emerald,custom_model_data:7\n- minecraft:cookie,display_name:&cGift\n- minecraft:diamond_sword,unbreakable\n- diamond\n").getBytes(StandardCharsets.UTF_8));
		start = Console.run(() -> server = new CraftServer(folder));
		Console.run(server, "join Steve");
	}
	
	@Test
	void calendarsAndDoorsOutliveARestartPastBadLines() {
		// The valid block line and Steve's door 1 must load even though broken lines come before
		// them.
		assertTrue(AdventscalendarBlock.isAdventscalendar(Bukkit.getWorld("world").getBlockAt(0, 64, 0)));
		assertTrue(AdventsListener.hasDoor(server.getPlayer("Steve"), 1));
	}
	
	@Test
	void anOlderConfigIsResetKeepingBlocksAndItems() {
		FileConfiguration config = YamlConfiguration.loadConfiguration(new File(folder, "plugins/Adventscalendar/config.yml"));
		// The version is raised to 1.0. The block list keeps all three lines in order, broken ones
		// included, and all seven item lines remain.
		assertEquals(1.0, config.getDouble("config-version"));
		assertEquals(Arrays.asList("gone,1,2,3", "world,x,0,0", "world,0,64,0"), config.getStringList("blocks"));
		assertEquals(7, config.getStringList("items").size());
	}
	
	@Test
	void prizeLinesGiveTheirItems() {
		// The amount of 99 is outside 1 to 64 and is warned about, yet the stone still appears
		// below with amount 1.
		assertTrue(start.contains("WARNING: Error while loading adventscalendar items from config: the specified amount for minecraft:stone has to be a positive number between 1 and 64"));
		// Five of the seven lines give prizes, in config order. The misspelt material and the name
		// without a namespace give none.
		assertEquals("[3 DIAMOND name null lore [] model null flags [] enchantments {}, 1 STONE name null lore [] model null flags [] enchantments {}, "
				+ "1 EMERALD name null lore [] model 7 flags [] enchantments {}, 1 COOKIE name §cGift lore [] model null flags [] enchantments {}, "
				+ "1 DIAMOND_SWORD name null lore [] model null unbreakable flags [] enchantments {}]", AdventsItems.getItemList().toString());
	}
	
	@Test
	void theViewShowsEachDoorsState() throws Exception {
		int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		// After the 24th the test is skipped rather than failed.
		Assumptions.assumeTrue(day <= 24, "no doors are shown after the 24th");
		Main.TESTMODE = true;
		Console.run(server, "click Steve left 0 64 0");
		Inventory view = server.getPlayer("Steve").getOpenInventory();
		for (int door = 1; door <= 24; door++) {
			// door 1 is saved as opened
			Material state = door == 1 ? Material.MINECART : door < day ? Material.FURNACE_MINECART : Material.CHEST_MINECART;
			assertEquals(state, view.getItem(door - 1).getType(), "door " + door);
		}
	}

}
