/*
 * Builds the pool of prize item stacks from the config's "items" string list and hands them out,
 * either one at random or as the whole live list. loadItems needs the plugin's config to be loaded
 * first. It clears and refills the single static list, and getRandomItem and getItemList both read
 * that list.
 */
package eu.lordeto.adventscalendar;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdventsItems {
	
	private static final List<ItemStack> items = new ArrayList<>();
	
	public static void init() {
		loadItems();
	}
	
	/*
	 * loads all items from config and creates the ItemList
	 * line format: minecraft:<key>[,amount:<n>][,custom_model_data:<n>][,display_name:<name>][,unbreakable]
	 */
	public static void loadItems() {
		FileConfiguration config = Main.getInstance().getConfig();
		
		// When the key is missing, the method returns before clearing, so any items loaded earlier
		// stay in the list.
		if (!config.isSet("items")) return;
		
		items.clear();
		if (config.getList("items").isEmpty()) return; //no items set to be added
		
		for (String line : config.getStringList("items")) {
			line = line.trim();
			//only if it starts with minecraft: it has an namespace and therefore is a valid key
			if (!line.startsWith("minecraft:")) continue; //if one item in config is wrong, continue
			
			// An option cannot contain a comma, so a display_name with a comma is cut at it; e.g.
			// "minecraft:diamond, amount:3" splits into "minecraft:diamond" and " amount:3", and
			// each part after the first is trimmed below.
			String[] elements = line.split(",");
			
			Material material = Utils.getByNamespace(elements[0]);
			if (material == null) continue;
			ItemStack item = new ItemStack(material);
			ItemMeta meta = item.getItemMeta();
			int amount = 1;
			
			if (elements.length > 1) {
				for (int i = 1; i < elements.length; i++) {
					String element = elements[i].trim();
					
					if (element.startsWith("amount:")) {
						try {
							// If parsing fails, amount keeps its previous value, which is 1 unless
							// an earlier amount option in the same line set it; parsed values
							// outside 1..64 fall back to 1.
							amount = Integer.parseInt(element.replaceAll("amount:", ""));
							if (amount < 1 || amount > 64) {
								Main.getInstance().getLogger().warning("Error while loading adventscalendar items from config: the specified amount for "+elements[0]+" has to be a positive number between 1 and 64");
								amount = 1;
							}
						} catch (NumberFormatException ex) {
							Main.getInstance().getLogger().warning("Error while loading adventscalendar items from config: the specified amount for "+elements[0]+" has to be a positive number between 1 and 64");
						}
					} else if (element.startsWith("custom_model_data:")) {
						try {
							int custom_model_data = Integer.parseInt(element.replaceAll("custom_model_data:", ""));
							meta.setCustomModelData(custom_model_data);
						} catch (NumberFormatException ex) {
							Main.getInstance().getLogger().warning("Error while loading adventscalendar items from config: the specified custom_model_dara for "+elements[0]+" has to be a positive number!");
						}
					} else if (element.startsWith("display_name:")) {
						String name = element.replaceAll("display_name:", "");
						// Each & becomes the § formatting prefix, so "&6Gift" is shown with color
						// code 6 applied.
						name = name.replaceAll("&", "§");
						meta.setDisplayName(name);
					} else if (element.startsWith("unbreakable")) {
						meta.setUnbreakable(true);
					}
				}
			}
			
			item.setItemMeta(meta);
			item.setAmount(amount);
			
			items.add(item);
		}
	}
	
	/*
	 * gets a random item of the ItemList
	 * if the list is empty, it returns null
	 */
	public static ItemStack getRandomItem() {
		if (items.isEmpty()) return null;
		return items.get(Main.random.nextInt(items.size()));
	}
	
	/**
	 * Returns the live list, not a copy; AdventscalendarBlock.open shuffles it in place.
	 */
	public static List<ItemStack> getItemList() {
		return items;
	}

}
