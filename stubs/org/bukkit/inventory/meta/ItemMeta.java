// Stand-in for the Bukkit API's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private String displayName;
	private List<String> lore = new ArrayList<>();
	private Integer customModelData;
	private boolean unbreakable;

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Keeps the caller's list itself, where Bukkit copies it.
	 */
	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public void setCustomModelData(Integer customModelData) {
		this.customModelData = customModelData;
	}

	public void setUnbreakable(boolean unbreakable) {
		this.unbreakable = unbreakable;
	}

	public void addItemFlags(ItemFlag... add) {
		for (ItemFlag flag : add) flags.add(flag);
	}

	@Override
	public String toString() {
		return "name " + displayName + " lore " + lore + " model " + customModelData + (unbreakable ? " unbreakable" : "") + " flags " + flags;
	}
}
