package com.prilaza.inventory;

import com.prilaza.PrilaZa;
import com.prilaza.block.entity.DisenchanterBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class DisenchanterMenu extends AbstractContainerMenu {
	private final Container container;
	private final BlockPos blockPos;

	// The server builds it for the used block, the client from the position sent on opening.
	public DisenchanterMenu(int containerId, Inventory inventory, BlockPos blockPos) {
		super(PrilaZa.DISENCHANTER_MENU.get(), containerId);
		this.blockPos = blockPos;
		this.container = (DisenchanterBlockEntity) inventory.player.level().getBlockEntity(blockPos);

		// Slot 0 is the input, slots 1 to 36 the player's inventory, where DisenchanterScreen draws them.
		this.addSlot(new Slot(this.container, 0, 47, 64));
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				this.addSlot(new Slot(inventory, col + row * 9 + 9, 27 + col * 18, 146 + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			this.addSlot(new Slot(inventory, col, 27 + col * 18, 204));
		}
	}

	public ItemStack getDisenchanterStack() {
		return this.container.getItem(0);
	}

	public BlockPos getBlockPos() {
		return this.blockPos;
	}

	// Shift-click moves the input into the inventory, hotbar end first, and anything else into it.
	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		ItemStack stack = slot.getItem();
		ItemStack original = stack.copy();
		if (stack.isEmpty() || !(index == 0 ? this.moveItemStackTo(stack, 1, 37, true) : this.moveItemStackTo(stack, 0, 1, false))) {
			return ItemStack.EMPTY;
		}
		slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
		return original;
	}

	@Override
	public boolean stillValid(Player player) {
		return player.level().getBlockEntity(this.blockPos) == this.container;
	}
}
