/*
 * Cancels damage from one entity to another when the damager is a firework carrying a byte under
 * the calendar's ROCKET_KEY. Tagged rockets therefore hurt no one, while untagged fireworks still
 * deal damage.
 */
package eu.lordeto.adventscalendar.listener;

import eu.lordeto.adventscalendar.data.AdventscalendarBlock;

import org.bukkit.entity.Firework;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.persistence.PersistentDataType;

public class EntityListener implements Listener {
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent event) {
		// the calendar's firework is only for show
		if (event.getDamager() instanceof Firework && event.getDamager().getPersistentDataContainer().has(AdventscalendarBlock.ROCKET_KEY, PersistentDataType.BYTE)) {
			// Only the presence of the key with the BYTE type is checked; the stored byte's value
			// is never read.
			event.setCancelled(true);
		}
	}

}
