/*
 * Plugin entry point: on enable it first checks for a compatible server version, then prepares the
 * config. When the bundled default carries a higher config-version, it replaces the file but
 * carries over the blocks and items lists. Only after that are prize items and calendar blocks
 * loaded, the adventscalendar command bound and the three listeners registered. Other classes read
 * the static instance and the shared Random.
 */
package eu.lordeto.adventscalendar;

import eu.lordeto.adventscalendar.commands.CMD_Adventscalendar;
import eu.lordeto.adventscalendar.data.AdventscalendarBlock;
import eu.lordeto.adventscalendar.listener.AdventsListener;
import eu.lordeto.adventscalendar.listener.EntityListener;
import eu.lordeto.adventscalendar.listener.PlayerListener;
import eu.lordeto.adventscalendar.nms.NMS;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main INSTANCE;
	public static boolean TESTMODE;
	
	public static final Random random = new Random();
	
	@Override
	public void onEnable() {
		// Set first, because other classes reach the plugin through getInstance, including
		// AdventscalendarBlock's static keys when that class first loads.
		INSTANCE = this;
		TESTMODE = false;
		
		//set NMS to current version
		if (!NMS.setupNMS()) {
			//prevent error loged in console when nms could not work
        	getLogger().severe("Could not load plugin! No compatible version found!");
        	Bukkit.getPluginManager().disablePlugin(this);
        	return;
        }
		getLogger().info("Found correct version for plugin. Loading...");
		
		saveDefaultConfig();
		getConfig().options().copyDefaults();
		reloadConfig();
		
		double value = getConfig().getDefaults().getDouble("config-version");
		getLogger().log(Level.INFO, "detected config-version from default config: " + value);
		
		// Resets when the stored version is missing or lower than the default's; e.g. default 1.2
		// against stored 1.1 resets, while equal values keep the file.
		if (getConfig().get("config-version") == null || !getConfig().isSet("config-version") || value > getConfig().getDouble("config-version")) {
			List<String> blocks = null;
			List<String> items = null;
			
			//if config already contains blocks -> save them
			if (getConfig().isSet("blocks") && !getConfig().getList("blocks").isEmpty()) {
				getLogger().info("Detected already set blocks!");
				blocks = new ArrayList<>(getConfig().getStringList("blocks"));
			}
			
			if (getConfig().isSet("items") && !getConfig().getList("items").isEmpty()) {
				items = new ArrayList<>(getConfig().getStringList("items"));
			}
			
			File file = new File(getDataFolder(), "config.yml");
			// Deleting the file lets saveDefaultConfig write the bundled default again, since it
			// only writes when no file exists; the lists copied above survive the reset.
			file.delete();
			
			saveDefaultConfig();
			getConfig().options().copyDefaults();
			reloadConfig();
			
			getLogger().log(Level.INFO, "Config was reset!");
			
			boolean save = false;
			//re-write original blocks if they were set
			if (blocks != null && !blocks.isEmpty()) {
				getConfig().set("blocks", blocks);
				save = true;
			}
			if (items != null && !items.isEmpty()) {
				getConfig().set("items", items);
				save = true;
			}
			if (save) {
				saveConfig();
			}
		} //else do nothing
		
		// Both loaders read getConfig, so they run after any reset; AdventscalendarBlock caches
		// the config object in a static field on first use, which happens here, after the last
		// reload.
		AdventsItems.init();
		AdventscalendarBlock.loadAdventscalendarBlocks();
		
		CMD_Adventscalendar calendar = new CMD_Adventscalendar();
		getCommand("adventscalendar").setExecutor(calendar);
		getCommand("adventscalendar").setTabCompleter(calendar);
		
		PluginManager pm = getInstance().getServer().getPluginManager();
        pm.registerEvents(new PlayerListener(), this);
        pm.registerEvents(new EntityListener(), this);
        pm.registerEvents(new AdventsListener(), this);
	}
	
	@Override
	public void onDisable() {
		
	}
	
	public static Main getInstance() {
		return INSTANCE;
	}

}
