// Stand-in for the Bukkit 1.8 API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	public void onEnable() {
	}

	public Server getServer() { return Bukkit.getServer(); }
	/**
	 * Unlike Bukkit, this stub neither lowercases the name nor checks which plugin owns the
	 * command.
	 */
	public PluginCommand getCommand(String name) { return getServer().getPluginCommand(name); }
}
