package com.prilaza.util;

public final class DisenchantmentCosts {
	private DisenchantmentCosts() {
	}

	// Cost grows with the square of the level, rounded up, never below one
	public static int calculateLevelCost(int enchantmentLevel) {
		int clampedLevel = Math.max(1, enchantmentLevel);
		// Adding 5 before dividing by 6 rounds up: level 3 costs (9+5)/6 = 2, level 5 costs 30/6 =
		// 5.
		return Math.max(1, (clampedLevel * clampedLevel + 5) / 6);
	}
}
