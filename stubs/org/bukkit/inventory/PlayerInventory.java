// Stand-in for the Bukkit 1.8 API. 36 storage slots (0-8 the hotbar), 4 armor slots; null is empty.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerInventory {

	private final Player holder;
	private ItemStack[] contents = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4]; // boots, leggings, chestplate, helmet
	private int heldItemSlot;

	public PlayerInventory(Player holder) { this.holder = holder; }

	public Player getHolder() { return holder; }
	public ItemStack[] getContents() { return contents.clone(); }
	/**
	 * Truncates past 36 slots; Bukkit throws on a longer array.
	 */
	public void setContents(ItemStack[] items) { contents = Arrays.copyOf(items, 36); }
	public ItemStack[] getArmorContents() { return armor.clone(); }
	public void setArmorContents(ItemStack[] items) { armor = Arrays.copyOf(items, 4); }
	public void setItem(int index, ItemStack item) { contents[index] = item; }
	public void setBoots(ItemStack item) { armor[0] = item; }
	public void setLeggings(ItemStack item) { armor[1] = item; }
	public void setChestplate(ItemStack item) { armor[2] = item; }
	public void setHelmet(ItemStack item) { armor[3] = item; }
	public int getHeldItemSlot() { return heldItemSlot; }
	public void setItemInHand(ItemStack item) { contents[heldItemSlot] = item; }

	public void clear() { Arrays.fill(contents, null); } // the armor stays

	/** Tops up similar stacks, then fills empty slots; returns what found no room. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for(int i = 0; i < items.length; i++) {
			ItemStack item = items[i];
			int left = item.getAmount();
			for(int pass = 0; pass < 2; pass++) {
				for(int slot = 0; slot < contents.length && left > 0; slot++) {
					if(pass == 0 ? item.isSimilar(contents[slot]) : contents[slot] == null) {
						if(contents[slot] == null) {
							contents[slot] = item.clone();
							contents[slot].setAmount(0);
						}
						int moved = Math.min(left, item.getType().getMaxStackSize() - contents[slot].getAmount());
						contents[slot].setAmount(contents[slot].getAmount() + moved);
						left -= moved;
					}
				}
			}
			if(left > 0) {
				ItemStack rest = item.clone();
				rest.setAmount(left);
				leftover.put(i, rest);
			}
		}
		return leftover;
	}

	public void remove(Material type) {
		for(int slot = 0; slot < contents.length; slot++) {
			if(contents[slot] != null && contents[slot].getType() == type) {
				contents[slot] = null;
			}
		}
	}

	public void setHeldItemSlot(int slot) {
		if(slot < 0 || slot > 8) {
			throw new IllegalArgumentException("No hotbar slot " + slot);
		}
		heldItemSlot = slot;
	}

	public ItemStack getItemInHand() {
		ItemStack item = contents[heldItemSlot];
		return item == null ? new ItemStack(Material.AIR) : item;
	}
}
