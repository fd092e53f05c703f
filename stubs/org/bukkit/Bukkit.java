// Stand-in for the Bukkit 1.8 API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

	private static Server server;

	public static Server getServer() { return server; }
	/**
	 * Overwrites; real Bukkit refuses a second.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }
	public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
}
