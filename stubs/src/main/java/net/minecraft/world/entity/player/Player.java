// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player {
	public AbstractContainerMenu containerMenu;
	public int experienceLevel;
	private final Level level;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();

	public Player(Level level) {
		this.level = level;
	}

	public Level level() {
		return level;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	/**
	 * Unlike the game, a negative result is not reset to zero.
	 */
	public void giveExperienceLevels(int levels) {
		experienceLevel += levels;
	}

	public static class Abilities {
		public boolean instabuild;
	}
}
