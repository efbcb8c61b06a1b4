/*
 * Static helpers that look up a Material by its key, send a message to a player or the console,
 * and test whether today falls in the advent span.
 */
package eu.lordeto.adventscalendar;

import java.util.Calendar;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Utils {
	
	/*
	 * looks up the material whose key matches the key of the given NamespacedKey
	 */
	public static Material getByNamespace(NamespacedKey key) {
		return getByNamespace(key.getKey());
	}
	
	public static Material getByNamespace(String namespacedKey) {
		// Every "minecraft:" occurrence is removed and the rest is compared case-insensitively
		// with each material's key, so "minecraft:Oak_Log" finds OAK_LOG; with no match the method
		// returns null.
		if (namespacedKey.startsWith("minecraft:")) namespacedKey = namespacedKey.replaceAll("minecraft:", "");
		
		for (Material material : Material.values()) {
			if (material.getKey().getKey().equalsIgnoreCase(namespacedKey)) return material;
		}
		
		return null;
	}
	
	public static void sendSenderMessage(CommandSender sender, String msg) {
		if (sender instanceof Player) {
			sender.sendMessage(msg);
		} else {
			Bukkit.getConsoleSender().sendMessage(msg);
		}
	}

	public static boolean isAdventTime() {
		Date date = new Date();
		
		//months are counted from 0, as in Calendar
		int month = date.getMonth();
		int day = date.getDate();
		
		// True from December 1 through December 24 in the server's default time zone.
		if (month == Calendar.DECEMBER && day >= 1 && day <= 24) return true;
		
		return false;
		
	}
	
}
