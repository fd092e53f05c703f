// Stand-in for the Bukkit 1.8 API.
package org.bukkit.inventory.meta;

/**
 * This stub is a class, where Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {

	private String displayName;

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }

	@Override
	public ItemMeta clone() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		return copy;
	}
}
