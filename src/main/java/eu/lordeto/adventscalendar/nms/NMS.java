/*
 * Chooses the NMS_Utils implementation that matches the running server's package version. setupNMS
 * must run before getUtils, which otherwise returns null. It also returns null when no version
 * matched.
 */
package eu.lordeto.adventscalendar.nms;

import eu.lordeto.adventscalendar.nms.basic.NMS_Utils;
import eu.lordeto.adventscalendar.nms.versions.v1_16_R1.Utils_v1_16_R1;
import eu.lordeto.adventscalendar.nms.versions.v1_16_R3.Utils_v1_16_R3;
import eu.lordeto.adventscalendar.nms.versions.v1_17.Utils_v1_17;

import org.bukkit.Bukkit;

public class NMS {
	public final static String VERSION = getVersion();

	private static NMS_Utils utils;

	public static boolean setupNMS() {
		// The checks are substring matches, tried in order, so any version containing "1_17" takes
		// the first branch.
		if (VERSION.contains("1_17")) {
			utils = new Utils_v1_17();
			return true;
		} else if (VERSION.contains("1_16_R3")) {
			utils = new Utils_v1_16_R3();
			return true;
		} else if (VERSION.contains("1_16_R1")) {
			utils = new Utils_v1_16_R1();
			return true;
		}
		return false;
	}

	// takes the version segment from the CraftBukkit server package name
	private static String getVersion() {
		// For a package such as org.bukkit.craftbukkit.v1_16_R3, the split yields four parts and
		// the method returns "v1_16_R3.". Any other part count returns "", which matches no branch
		// in setupNMS.
		String[] array = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",");
		if (array.length == 4)
			return array[3] + ".";
		return "";
	}

	public static NMS_Utils getUtils() {
		return utils;
	}

}
