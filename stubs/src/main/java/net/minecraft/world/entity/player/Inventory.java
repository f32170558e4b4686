// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.stream.IntStream;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final Player player;
	/**
	 * Only the 36 main slots; the game's inventory also holds armour and offhand slots.
	 */
	private final ItemStack[] items = new ItemStack[36];

	public Inventory(Player player) {
		this.player = player;
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public int getContainerSize() {
		return items.length;
	}

	@Override
	public ItemStack getItem(int slot) {
		return items[slot];
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	public void setChanged() {
	}

	public boolean add(ItemStack stack) {
		Slot.insert(stack, IntStream.range(0, items.length).mapToObj(slot -> new Slot(this, slot, 0, 0)).toList());
		return stack.isEmpty();
	}
}
