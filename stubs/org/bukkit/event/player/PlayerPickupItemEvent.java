// Stand-in for the Bukkit 1.8 API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPickupItemEvent extends PlayerEvent {

	private boolean cancelled;

	/**
	 * Takes no item, unlike Bukkit's.
	 */
	public PlayerPickupItemEvent(Player player) { super(player); }

	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
