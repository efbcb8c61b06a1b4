// Stand-in for the Bukkit API's World: blocks by position and the entities in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	protected final Map<String, Block> blocks = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public Item dropItem(Location location, ItemStack item) {
		Item entity = new Item(location.clone(), item);
		entities.add(entity);
		return entity;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		// Only fireworks can spawn here; Bukkit spawns any spawnable type.
		if (type != EntityType.FIREWORK) throw new UnsupportedOperationException(type.name());
		Firework firework = new Firework(location.clone());
		entities.add(firework);
		return firework;
	}

	/**
	 * Ignores category, volume and pitch and only prints; Bukkit plays the sound.
	 */
	public void playSound(Location location, Sound sound, SoundCategory category, float volume, float pitch) {
		System.out.println("[" + name + "] sound " + sound + " at " + location);
	}
}
