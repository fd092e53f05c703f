// Stand-in for the Bukkit 1.8 API.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private int amount = 1;
	private ItemMeta meta = new ItemMeta(); // only copies go in or out

	public ItemStack(Material type) { this.type = type; }

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public ItemMeta getItemMeta() { return meta.clone(); }

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	/**
	 * Compares type and display name only; Bukkit also compares durability and all other meta.
	 */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && Objects.equals(meta.getDisplayName(), other.meta.getDisplayName());
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type);
		copy.amount = amount;
		copy.meta = meta;
		return copy;
	}
}
