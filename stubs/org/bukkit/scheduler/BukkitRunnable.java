// Stand-in for the Bukkit API's BukkitRunnable: the server runs it on its ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private long wait, period;
	private boolean cancelled;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		wait = delay;
		this.period = period;
		Bukkit.getServer().getTasks().add(this);
	}

	public void cancel() {
		cancelled = true;
	}

	public boolean tick() {
		if (!cancelled && --wait < 0) {
			wait = period - 1;
			run();
		}
		return !cancelled;
	}
}
