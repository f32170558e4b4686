/*
 * Keeps one ItemStack for the disenchanter and hands it out as a container whatever slot index is
 * asked for, so slot 0 of DisenchanterMenu reads and writes it. createMenu passes the entity's own
 * position, and the menu uses that position to find the entity again.
 */
package com.prilaza.block.entity;

import com.prilaza.PrilaZa;
import com.prilaza.inventory.DisenchanterMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

// Holds the item the screen lists, and opens the menu under the block's name.
public class DisenchanterBlockEntity extends BlockEntity implements Container, MenuProvider {
	/**
	 * Starts as ItemStack.EMPTY rather than null, so readers can call isEmpty on it straight away.
	 */
	private ItemStack item = ItemStack.EMPTY;

	public DisenchanterBlockEntity(BlockPos pos, BlockState state) {
		super(PrilaZa.DISENCHANTER_BLOCK_ENTITY.get(), pos, state);
	}

	@Override
	public ItemStack getItem(int slot) {
		return this.item;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		this.item = stack;
		// Marks the entity dirty so that the chunk is saved with the new item.
		this.setChanged();
	}

	@Override
	public Component getDisplayName() {
		return PrilaZa.DISENCHANTER_BLOCK.get().getName();
	}

	@Override
	public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
		return new DisenchanterMenu(containerId, inventory, this.getBlockPos());
	}
}
