// Stand-in for CraftBukkit's CraftWorld (v1_16_R3): its blocks are kept in a YAML file between starts.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.v1_16_R3.WorldServer;

import org.bukkit.Material;
import org.bukkit.World;
import org.yaml.snakeyaml.Yaml;

public class CraftWorld extends World {
	private final WorldServer handle = new WorldServer(this);

	public CraftWorld(String name) {
		super(name);
	}

	public WorldServer getHandle() {
		return handle;
	}

	public void load(File file) throws IOException {
		if (!file.exists()) return;
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<String, String> saved = new Yaml().load(reader);
			if (saved != null) saved.forEach((position, type) -> {
				String[] xyz = position.split(",");
				getBlockAt(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2])).setType(Material.valueOf(type));
			});
		}
	}

	/**
	 * Writes only blocks that are not air, as "x,y,z" to material name pairs that load reads back.
	 */
	public void save(File file) throws IOException {
		Map<String, String> saved = new LinkedHashMap<>();
		blocks.forEach((position, block) -> {
			if (block.getType() != Material.AIR) saved.put(position, block.getType().name());
		});
		Files.write(file.toPath(), new Yaml().dump(saved).getBytes(StandardCharsets.UTF_8));
	}
}
