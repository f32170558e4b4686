// Minecraft stand-in, with its DataComponentType as Type.
package net.minecraft.core.component;

import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
	public static final Type<ItemEnchantments> ENCHANTMENTS = new Type<>("enchantments");
	public static final Type<ItemEnchantments> STORED_ENCHANTMENTS = new Type<>("stored_enchantments");
	public static final Type<Integer> REPAIR_COST = new Type<>("repair_cost");

	public record Type<T>(String name) {
		@Override
		public String toString() {
			return name;
		}
	}
}
