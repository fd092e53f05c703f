// Stand-in for the Bukkit 1.8 API.
package org.bukkit;

public enum ChatColor {
	RED('c'), RESET('r');

	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "§" + code; }
}
