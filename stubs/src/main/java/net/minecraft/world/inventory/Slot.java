// Minecraft stand-in.
package net.minecraft.world.inventory;

import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
	public final int x;
	public final int y;
	private final Container container;
	private final int slot;

	public Slot(Container container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
		this.x = x;
		this.y = y;
	}

	public ItemStack getItem() {
		return container.getItem(slot);
	}

	/**
	 * Unlike the game's slot, setting does not mark the container as changed.
	 */
	public void set(ItemStack stack) {
		container.setItem(slot, stack);
	}

	/** Onto equal stacks first, then into empty slots; true if any moved. */
	public static boolean insert(ItemStack stack, List<Slot> slots) {
		boolean moved = false;
		for (boolean intoEmpty : new boolean[] { false, true }) {
			for (Slot slot : slots) {
				ItemStack there = slot.getItem();
				int amount = Math.min(stack.getCount(), stack.getMaxStackSize() - there.getCount());
				if (stack.isEmpty() || amount <= 0 || there.isEmpty() != intoEmpty || !intoEmpty && !ItemStack.isSameItemSameComponents(stack, there)) {
					continue;
				}
				if (intoEmpty) {
					slot.set(stack.split(amount));
				} else {
					there.grow(amount);
					stack.shrink(amount);
				}
				moved = true;
			}
		}
		return moved;
	}
}
