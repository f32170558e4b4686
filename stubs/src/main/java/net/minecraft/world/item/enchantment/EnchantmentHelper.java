// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.*;

public final class EnchantmentHelper {
	public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
		return stack.getEnchantments().getLevel(enchantment);
	}

	public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) {
		stack.set(componentType(stack), enchantments);
	}

	public static void updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> update) {
		ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(stack.getOrDefault(componentType(stack), ItemEnchantments.EMPTY));
		update.accept(mutable);
		setEnchantments(stack, mutable.toImmutable());
	}

	private static DataComponents.Type<ItemEnchantments> componentType(ItemStack stack) {
		return stack.is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
	}
}
