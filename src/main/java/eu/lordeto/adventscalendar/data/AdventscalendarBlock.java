/*
 * Registers ender chests as advent calendars and runs the prize animation when one is opened. Each
 * registered chest is kept three ways: in the static blocks set that lookups scan, as a byte flag
 * under BLOCK_KEY in the chest's persistent data, and as a "world,x,y,z" line in the config's
 * blocks list. open shuffles the shared prize list and floats one item over the chest, and a
 * per-tick task then swaps that item through the prizes at slowing intervals. stopAnimation then
 * hands the last item to the player, fires a firework and records today's door.
 */
package eu.lordeto.adventscalendar.data;

import eu.lordeto.adventscalendar.AdventsItems;
import eu.lordeto.adventscalendar.Main;
import eu.lordeto.adventscalendar.lang.Lang;
import eu.lordeto.adventscalendar.listener.AdventsListener;
import eu.lordeto.adventscalendar.nms.NMS;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.EnderChest;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class AdventscalendarBlock {
	
	public static final NamespacedKey BLOCK_KEY = new NamespacedKey(Main.getInstance(), "adventscalendar");
	public static final NamespacedKey ITEM_KEY = new NamespacedKey(Main.getInstance(), "adventItem");
	public static final NamespacedKey ROCKET_KEY = new NamespacedKey(Main.getInstance(), "rocket");
	
	/**
	 * Scanned one by one by byBlock and isAdventscalendar; the constructor fills it when
	 * saveConfig is true.
	 */
	private static final Set<AdventscalendarBlock> blocks = new HashSet<>();
	
	private final EnderChest block;
	private final org.bukkit.block.data.type.EnderChest data;
	private final PersistentDataContainer persistent;
	/**
	 * True while an animation runs, so open refuses a second start on the same chest.
	 */
	private boolean open;
	
	private Item item;
	private Iterator<ItemStack> it;
	private Player user;
	
	/**
	 * With saveConfig true, the wrapper is registered and flagged but no config line is written.
	 * addAdventscalendar calls saveConfig for that, while loading from config does not, because
	 * the line already exists.
	 */
	private AdventscalendarBlock(Block original, boolean saveConfig) {
		block = (EnderChest)original.getState();
		data = (org.bukkit.block.data.type.EnderChest)block.getBlockData();
		persistent = block.getPersistentDataContainer();
		open = false;
		item = null;
		
		if (saveConfig) {
			//add it dynamically
			blocks.add(this);
		
			//add it permanently too
			mark();
		}
	}
	
	public void remove() {
		//remove the persistent flag
		persistent.remove(BLOCK_KEY);
		// update writes the changed persistent data back to the block in the world; without it the
		// removal would stay on this state snapshot.
		block.update();
		
		//remove it from our own storage
		blocks.remove(this);
		
		//remove it permanently too
		removeFromConfig();
	}
	
	public void removeFromConfig() {
		FileConfiguration config = Main.getInstance().getConfig();
		
		List<String> list;
		if (config.isSet("blocks")) {
			list = config.getStringList("blocks");
		} else {
			list = new ArrayList<>();
		}
		
		//block line looks like: [world name],x,y,z
		String line = block.getWorld().getName()+","+block.getX()+","+block.getY()+","+block.getZ();
		// Removes only the first identical line, in the same format saveConfig writes.
		list.remove(line);
		
		config.set("blocks", list);
		Main.getInstance().saveConfig();
	}
	
	public void mark() {
		persistent.set(BLOCK_KEY, PersistentDataType.BYTE, (byte)(0x1));
		block.update();
	}
	
	public void saveConfig() {
		FileConfiguration config = Main.getInstance().getConfig();
		
		List<String> list;
		if (config.isSet("blocks")) {
			list = config.getStringList("blocks");
		} else {
			list = new ArrayList<>();
		}
		
		//block line looks like: [world name],x,y,z
		list.add(block.getWorld().getName()+","+block.getX()+","+block.getY()+","+block.getZ());
		
		config.set("blocks", list);
		Main.getInstance().saveConfig();
	}
	
	public EnderChest getStateBlock() {
		return block;
	}
	
	public Block getBlock() {
		return block.getBlock();
	}
	
	public boolean open(Player player) {
		// Refused while animating, while the previous item is still in the world, or with no prizes.
		if (open || (item != null && !item.isDead()) || AdventsItems.getItemList().isEmpty()) return false;
		
		open = true;
		
		NMS.getUtils().playChestAction(block.getBlock(), true);
		
		user = player;
		
		// Shuffles the shared list in place, so each opening cycles the prizes in a new order,
		// which the iterator then walks.
		Collections.shuffle(AdventsItems.getItemList());
		it = AdventsItems.getItemList().iterator();
		
		spawnItem();
		
		// With TOTAL 130 the task stops once time reaches 130/9 = 14. time resets after each swap,
		// and the gap before the next swap grows by one tick each time (1, 2, ... 14). That gives
		// 14 swaps over 105 ticks, then 14 more ticks until the stop at tick 119, about six
		// seconds at 20 ticks a second; counter never reaches 130 first.
		final int TOTAL = 130;
		
		new BukkitRunnable() {
			int time;
			int counter = 1;
			
			@Override
			public void run() {
				try {
					time++;
					if (time >= counter) {
						//flash and recreate
						recreateItem();
						counter++;
						time = 0;
					}
					//cancel
					if (time >= (TOTAL/9) || counter >= TOTAL) {
						stopAnimation();
						cancel();
						return;
					}
				} catch(Exception ex) {
					cancel();
					Bukkit.getConsoleSender().sendMessage("§cEin FATALER FEHLER ist im AdventsCalendarBlock animationTask aufgetreten!");
					ex.printStackTrace();
				}
			}
		}.runTaskTimer(Main.getInstance(), 0, 1);
		
		return true;
	}
	
	private void stopAnimation() {
		recreateItem();
		
		Lang lang = Lang.getByLocale(user);
		
		//set persistent flag to show that player have catched their item
		if (item != null) {
			//this means in normal cases that the player did not catched its item from the ground yet
			item.setCustomName(lang.CALENDAR_ITEM_END_PREFIX()+item.getCustomName());
			item.getWorld().playSound(item.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, SoundCategory.MASTER, 5, 1.5f);
			
			// Pickup opens after 10 ticks, and only for the owner set below; its lived time is set
			// to 72*50 = 3600 ticks.
			item.setPickupDelay(10);
			item.setTicksLived(72*50);
			item.setOwner(user.getUniqueId());
			
			//preserve the item if something goes wrong
			item.getPersistentDataContainer().set(ITEM_KEY, PersistentDataType.STRING, user.getName());
		}
		
		//discharge
		Firework f = (Firework)item.getWorld().spawnEntity(item.getLocation(), EntityType.FIREWORK);
		FireworkMeta meta = f.getFireworkMeta();
		// Power 0 gives the shortest flight; ROCKET_KEY tags the rocket as this plugin's.
		meta.setPower(0);
		meta.setUnbreakable(true);
		meta.addEffect(FireworkEffect.builder().trail(true).withColor(Color.RED, Color.WHITE).withFade(Color.GRAY).with(FireworkEffect.Type.STAR).build());
		meta.addEffect(FireworkEffect.builder().trail(false).with(FireworkEffect.Type.BALL).withColor(Color.GRAY).withFlicker().withFade(Color.WHITE).build());
		f.setFireworkMeta(meta);
		f.getPersistentDataContainer().set(ROCKET_KEY, PersistentDataType.BYTE, (byte)(0x1));
		f.setBounce(false);
		
		//set day as caught
		AdventsListener.setDoor(user, Calendar.getInstance().get(Calendar.DATE), true);
		
		open = false;
		NMS.getUtils().playChestAction(block.getBlock(), false);
	}
	
	private void recreateItem() {
		if (item == null) return;
		
		// When the end is reached, a fresh iterator starts over the list, so prizes repeat in the
		// same shuffled order.
		if (it.hasNext()) item.setItemStack(it.next());
		else {
			it = AdventsItems.getItemList().iterator();
			item.setItemStack(it.next());
		}
		
		setItemName();
		
		// Adding 0.5 on x and z centres the item on the block, and it is set back there at each
		// swap.
		item.teleport(block.getLocation().clone().add(0.5, 0.9, 0.5));
		
		//play sound
		item.getWorld().playSound(item.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, SoundCategory.MASTER, 1, 1.5f);
	}
	
	private void spawnItem() {
		
		if (item == null || item.isDead()) {
			Location loc = block.getLocation().clone().add(0.5, 1, 0.5);
			if (!it.hasNext()) it = AdventsItems.getItemList().iterator();
			item = block.getWorld().dropItem(loc, it.next());
			// No gravity, zero velocity, invulnerability and an unreachable pickup delay keep the
			// item floating and untouchable until stopAnimation lowers the delay.
			item.setGravity(false);
			item.setVelocity(new Vector());
			item.setOwner(user.getUniqueId());
			item.setPersistent(true);
			
			item.setInvulnerable(true);
			
			item.setPickupDelay(Integer.MAX_VALUE);
			
			item.setCustomNameVisible(true);
			
			setItemName();
			
			//play sound
			item.getWorld().playSound(item.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, SoundCategory.MASTER, 1, 1.5f);
			
			item.teleport(loc);
		}
	}
	
	/**
	 * The label is the material key in gray, e.g. "light_blue_wool" becomes "Light Blue Wool". A
	 * display name replaces it, and one starting with § or & keeps its own color. "§r" resets
	 * formatting first.
	 */
	private void setItemName() {
		if (item == null) return;
		boolean useColor = true;
		
		//uses the name of its material if the item has no name set
		String itemName = item.getItemStack().getType().getKey().getKey();
		
		String amount = item.getItemStack().getAmount()+"x";
		
		String type = WordUtils.capitalize(itemName.replaceAll("_", " "));
		if (item.getItemStack().getItemMeta().hasDisplayName()) {
			//if an custom display name haw been set use this
			type = item.getItemStack().getItemMeta().getDisplayName();
			if (type.startsWith("§") || type.startsWith("&")) {
				useColor = false;
			}
		}
		
		if (useColor) {
			type = ChatColor.GRAY + type;
		}
		
		item.setCustomName("§r"+type);
	}
	
	/**
	 * Captured once when the class loads, so it holds whichever config object was current at that
	 * moment.
	 */
	private static FileConfiguration config = Main.getInstance().getConfig();
	
	/**
	 * Returns the registered wrapper for the block, or null when the block is not an ender chest
	 * or not registered.
	 */
	public static AdventscalendarBlock byBlock(Block block, boolean newBlock) {
		if (block.getType() != Material.ENDER_CHEST) return null;
		
		for (AdventscalendarBlock aBlock : blocks) {
			if (aBlock.getBlock().equals(block)) return aBlock;
		}
		
		return null;
	}
	
	public static boolean addAdventscalendar(Block block) {
		if (block.getType() == Material.ENDER_CHEST && !isAdventscalendar(block)) {
			new AdventscalendarBlock(block, true).saveConfig();
			return true;
		}
		
		return false;
	}
	
	public static boolean removeAdventscalendar(Block block) {
		if (isAdventscalendar(block)) {
			AdventscalendarBlock aBlock = byBlock(block, false);
			aBlock.remove();
			
			return true;
		}
		
		return false;
	}
	
	public static void loadAdventscalendarBlocks() {
		if (!config.isSet("blocks") || !config.isList("blocks")) {
			Main.getInstance().getLogger().info("No adventscalendar blocks found...");
		} else {
			if (config.getList("blocks").isEmpty()) {
				Main.getInstance().getLogger().info("No adventscalendar blocks found...");
				return;
			}
			
			for (String line : config.getStringList("blocks")) {
				String[] elements = line.split(",");
				
				String worldName = elements[0];
				World world = Bukkit.getWorld(worldName);
				// A line with an unknown world or a bad coordinate is skipped, like a block that is
				// no longer an ender chest.
				if (world == null) continue;
				
				Location location;
				int x,y,z;
				try {
					x = Integer.parseInt(elements[1]);
					y = Integer.parseInt(elements[2]);
					z = Integer.parseInt(elements[3]);
					
					location = new Location(world, x, y, z);
				} catch (NumberFormatException ex) {
					continue;
				}
				
				if (location.getBlock().getType() != Material.ENDER_CHEST) continue;
				// Re-registers and re-flags the chest without writing its line again.
				new AdventscalendarBlock(location.getBlock(), true);
			}
		}
	}
	
	public static boolean isAdventscalendar(Block block) {
		for (AdventscalendarBlock aBlock : blocks) {
			if (aBlock.getBlock().equals(block)) return true;
		}
		
		return false;
	}
	
	public static boolean isAdventsItem(Item item) {
		// Detects prize items released by stopAnimation through the player name stored under
		// ITEM_KEY.
		return item.getPersistentDataContainer().has(ITEM_KEY, PersistentDataType.STRING);
	}
	
}
