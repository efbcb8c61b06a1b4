/*
 * Handles the adventscalendar command for players with the permission. "add" and "remove" put the
 * player into one of two shared static sets, and "testmode" flips the global Main.TESTMODE flag.
 * Tab completion offers the three subcommand names, filtered by what has been typed. A sender
 * without permission, or one that is not a player, gets an English error message.
 */
package eu.lordeto.adventscalendar.commands;

import eu.lordeto.adventscalendar.Main;
import eu.lordeto.adventscalendar.TabCompleteUtils;
import eu.lordeto.adventscalendar.Utils;
import eu.lordeto.adventscalendar.lang.Lang;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class CMD_Adventscalendar implements CommandExecutor, TabCompleter {
	private static final String PERMISSION = "adventscalendar.cmd";
	private List<String> options = new ArrayList<>();
	public CMD_Adventscalendar()
	{
		options.add("remove");
		options.add("add");
		options.add("testmode");
	}
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission(PERMISSION)) {
			// An empty first argument returns the options list itself rather than a filtered copy.
			if (args[0] != null && !args[0].isEmpty()) {
				return TabCompleteUtils.getFilteredClone(options, args[0]);
			} else {
				return options;
			}
		}

		return null;
	}
	
	/**
	 * Shared static player sets; the add and remove branches keep a player in at most one of them.
	 */
	public static Set<Player> ADDING = new HashSet<>();
	public static Set<Player> REMOVING = new HashSet<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission(PERMISSION)) {
			
			if (sender instanceof Player) {
				Player player = (Player)sender;
				Lang lang = Lang.getByLocale(player);
				
				//adventscalendar <subcommand> [...]
				if (args.length > 0) {
					if (args[0].equalsIgnoreCase("add")) {
						// Switching from remove to add takes the player out of REMOVING first.
						if (REMOVING.contains(player)) {
							REMOVING.remove(player);
							if (!ADDING.contains(player)) ADDING.add(player);
						}
						if (!ADDING.contains(player)) ADDING.add(player);
						player.sendMessage(lang.COMMAND_CALENDAR_ADD());
					} else if (args[0].equalsIgnoreCase("remove")) {
						if (ADDING.contains(player)) ADDING.remove(player);
						if (!REMOVING.contains(player)) REMOVING.add(player);
						player.sendMessage(lang.COMMAND_CALENDAR_REMOVE());
					} else if (args[0].equalsIgnoreCase("testmode")) {
						// Flips one server-wide flag, so it affects every player, not just the
						// sender.
						Main.TESTMODE = !Main.TESTMODE;
						if (Main.TESTMODE) {
							player.sendMessage(lang.COMMAND_TESTMODE_TOGGLED_ON());
						} else {
							player.sendMessage(lang.COMMAND_TESTMODE_TOGGLED_OFF());
						}
					}
					else {
						//unknown command
						player.sendMessage(lang.COMMAND_NO_SUBCOMMAND());
					}
				} else {
					player.sendMessage(lang.COMMAND_NO_SUBCOMMAND());
				}
			} else {
				Utils.sendSenderMessage(sender, Lang.ENGLISH.COMMAND_NO_PLAYER());
			}
			
		} else {
			Utils.sendSenderMessage(sender, Lang.ENGLISH.COMMAND_NO_PERMISSION());
		}
		
		// Always true, so Bukkit never prints the command's usage text, even for the error
		// branches.
		return true;
	}

}
