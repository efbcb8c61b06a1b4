// Stand-in for the Bukkit API's HandlerList; the PluginManager keeps the listeners.
package org.bukkit.event;

public class HandlerList {
}
