// Stand-in for the Bukkit 1.8 API.
package org.bukkit.potion;

public class PotionEffect {

	private final PotionEffectType type;
	private final int duration;

	/**
	 * Amplifier dropped; Bukkit's getAmplifier returns it.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
	}

	public PotionEffectType getType() { return type; }
	public int getDuration() { return duration; }
}
