// Stand-in for the Bukkit 1.8 API. Each material stacks as in the 1.8 game.
package org.bukkit;

public enum Material {
	AIR(64), ANVIL(64), DEAD_BUSH(64), BLAZE_POWDER(64), PUMPKIN(64), DIAMOND_BARDING(1), GOLD_BARDING(1),
	SLIME_BALL(64), RECORD_5(1);

	private final int maxStackSize;

	Material(int maxStackSize) { this.maxStackSize = maxStackSize; }

	public int getMaxStackSize() { return maxStackSize; }
}
