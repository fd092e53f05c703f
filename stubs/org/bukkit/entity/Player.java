// Stand-in for the Bukkit 1.8 API. What is sent to a player prints as "[NAME] ...".
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;

public class Player extends Entity implements CommandSender {

	private final String name;
	private final Collection<String> permissions;
	private final PrintStream out;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private final Location location = new Location();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final Set<Player> hidden = new HashSet<Player>(); // whom this player cannot see
	private GameMode gameMode = GameMode.SURVIVAL;
	private String displayName;
	private String playerListName;
	private PlayerInventory openInventory;

	public Player(String name, Collection<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
		displayName = name;
		playerListName = name;
	}

	public String getName() { return name; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public String getPlayerListName() { return playerListName; }
	public void setPlayerListName(String name) { playerListName = name; }
	public String getCustomName() { return null; } // no name tag is set here
	public Location getLocation() { return location; }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	/**
	 * Replaces any effect of the type, ignoring force; Bukkit without force leaves an existing
	 * one.
	 */
	public void addPotionEffect(PotionEffect effect, boolean force) { effects.put(effect.getType(), effect); }
	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
	public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }
	public void showPlayer(Player player) { hidden.remove(player); }
	public boolean canSee(Player player) { return !hidden.contains(player); }
	public void openInventory(PlayerInventory inventory) { openInventory = inventory; }
	/**
	 * Null when nothing is open, where Bukkit returns a view of the player's own inventory.
	 */
	public PlayerInventory getOpenInventory() { return openInventory; }
	public void sendMessage(String message) { out.println("[" + name + "] " + message); }
	/**
	 * Does nothing; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {}

	// A player is never hidden from itself.
	public void hidePlayer(Player player) {
		if(player != this) {
			hidden.add(player);
		}
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		out.println("[" + name + "] hears " + sound);
	}
}
