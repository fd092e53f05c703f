// Stand-in for the Bukkit 1.8 API. Nothing here reads a place.
package org.bukkit;

public class Location {
}
