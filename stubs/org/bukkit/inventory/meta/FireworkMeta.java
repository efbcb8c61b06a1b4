// Stand-in for the Bukkit API's FireworkMeta.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
	private final List<FireworkEffect> effects = new ArrayList<>();
	private int power;

	public void setPower(int power) {
		this.power = power;
	}

	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}

	/**
	 * Live list, not Bukkit's unmodifiable copy.
	 */
	public List<FireworkEffect> getEffects() {
		return effects;
	}
}
