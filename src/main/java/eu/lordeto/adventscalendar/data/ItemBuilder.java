/*
 * The constructor reads the stack's meta once, each setter changes only that meta and returns the
 * same builder, and no change reaches the stack until build() calls setItemMeta.
 */
package eu.lordeto.adventscalendar.data;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an ItemStack in one chain; build() writes the meta back.
 */
public class ItemBuilder {
	
	private final ItemStack item;
	private final ItemMeta meta;
	
	public ItemBuilder(Material material) {
		item = new ItemStack(material);
		meta = item.getItemMeta();
	}
	
	public ItemBuilder setCustomModelData(int data) {
		meta.setCustomModelData(data);
		return this;
	}
	
	public ItemBuilder setDisplayName(String name) {
		meta.setDisplayName(name);
		return this;
	}
	
	public ItemBuilder setLore(List<String> lore) {
		meta.setLore(lore);
		return this;
	}
	
	/**
	 * Every call returns the same stack object rather than a new one, so two calls give one shared
	 * item.
	 */
	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}

}
