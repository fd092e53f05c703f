// Stand-in for the Bukkit 1.8 API. A mob when it is no Player.
package org.bukkit.entity;

public class Entity {
}
