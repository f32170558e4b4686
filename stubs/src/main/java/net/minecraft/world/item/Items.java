// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class Items {
	public static final Item BOOK = register("book", 64);
	public static final Item ENCHANTED_BOOK = register("enchanted_book", 1);
	public static final Item DIAMOND_SWORD = register("diamond_sword", 1);
	public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", 1);

	private static Item register(String name, int maxStackSize) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
		return Registry.builtIn(Registries.ITEM).register(key.identifier(), new Item(new Item.Properties().setId(key).stacksTo(maxStackSize))).value();
	}
}
