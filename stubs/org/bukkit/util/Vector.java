// Stand-in for the Bukkit API's Vector.
package org.bukkit.util;

public class Vector {
}
