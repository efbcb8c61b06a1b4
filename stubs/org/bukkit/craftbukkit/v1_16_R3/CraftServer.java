// Stand-in for the Minecraft server: loads the plug-in from plugin.yml, runs its ticks and reads console lines.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
	private static final String USAGE = "Lines: join NAME [op] | block X Y Z MATERIAL | cmd NAME|console COMMAND LINE | tab NAME COMMAND LINE"
			+ " | click NAME left|right X Y Z | tick N | look NAME | entities | health NAME | stop";
	private final File folder;
	private final CraftWorld world = new CraftWorld("world");
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("Console", true);
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<BukkitRunnable> tasks = new ArrayList<>();
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public CraftServer(File folder) throws Exception {
		this.folder = folder;
		Bukkit.setServer(this);
		world.load(new File(folder, "world.yml"));
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (String command : ((Map<String, Object>) description.get("commands")).keySet()) commands.put(command, new PluginCommand());
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(folder, "plugins/" + name), commands);
		System.out.println("[Server] Enabling " + name);
		plugin.setEnabled(true);
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("target/server"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) server.console(line.trim());
		server.stop();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Exact, case-sensitive lookup; Bukkit's getPlayer also matches a unique name prefix, ignoring
	 * case.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public List<BukkitRunnable> getTasks() {
		return tasks;
	}

	/**
	 * Malformed lines, unknown players, commands or materials and bad numbers print the usage text
	 * instead of failing.
	 */
	public void console(String line) {
		String[] words = line.split(" ", -1);
		try {
			switch (words[0]) {
			case "join":
				players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(world, 0, 64, 0)));
				break;
			case "block":
				block(words, 1).setType(Material.valueOf(words[4]));
				break;
			case "cmd":
				PluginCommand command = Objects.requireNonNull(commands.get(words[2]));
				command.getExecutor().onCommand(words[1].equals("console") ? console : player(words[1]), command, words[2], Arrays.copyOfRange(words, 3, words.length));
				break;
			case "tab":
				String[] args = words.length > 3 ? Arrays.copyOfRange(words, 3, words.length) : new String[] { "" };
				command = Objects.requireNonNull(commands.get(words[2]));
				System.out.println(command.getTabCompleter().onTabComplete(player(words[1]), command, words[2], args));
				break;
			case "click":
				if (!words[2].matches("left|right")) throw new IllegalArgumentException();
				pluginManager.callEvent(new PlayerInteractEvent(player(words[1]), words[2].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, block(words, 3)));
				break;
			case "tick":
				for (int i = Integer.parseInt(words[1]); i > 0; i--) tick();
				break;
			case "look":
				Inventory inventory = player(words[1]).getOpenInventory();
				System.out.println(inventory == null ? "no inventory open" : inventory.getTitle());
				for (int slot = 0; inventory != null && slot < inventory.getSize(); slot++) {
					if (inventory.getItem(slot) != null) System.out.println(slot + ": " + inventory.getItem(slot));
				}
				break;
			case "entities":
				for (Entity entity : world.getEntities()) System.out.println(entity);
				break;
			case "health":
				System.out.println(words[1] + ": " + player(words[1]).getHealth());
				break;
			default:
				throw new IllegalArgumentException();
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e) {
			System.out.println(USAGE);
		}
	}

	private Player player(String name) {
		return Objects.requireNonNull(getPlayer(name));
	}

	private Block block(String[] words, int from) {
		return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	/**
	 * One tick sets off every firework at once and hurts every joined player, whatever the
	 * distance, by 5 plus 2 per effect (two effects give 9) unless a listener cancels the event;
	 * then each scheduled task ticks once and cancelled ones are dropped.
	 */
	public void tick() {
		for (Entity entity : new ArrayList<>(world.getEntities())) {
			if (!(entity instanceof Firework)) continue;
			System.out.println("[world] firework goes off at " + entity.getLocation());
			for (Player player : players.values()) {
				EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(entity, 5 + 2 * ((Firework) entity).getFireworkMeta().getEffects().size());
				pluginManager.callEvent(event);
				if (!event.isCancelled()) player.setHealth(player.getHealth() - event.getDamage());
			}
			entity.remove();
		}
		for (BukkitRunnable task : new ArrayList<>(tasks)) {
			if (!task.tick()) tasks.remove(task);
		}
	}

	/**
	 * Disables the plug-in before the world's blocks are written to world.yml.
	 */
	public void stop() throws IOException {
		pluginManager.disablePlugin(plugin);
		world.save(new File(folder, "world.yml"));
	}
}
