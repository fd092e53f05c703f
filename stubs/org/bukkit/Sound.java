// Stand-in for the Bukkit 1.8 API.
package org.bukkit;

public enum Sound {
	BAT_HURT, CHICKEN_HURT, GHAST_MOAN, AMBIENCE_THUNDER
}
