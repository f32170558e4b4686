// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<B extends Block> extends DeferredHolder<Block, B> {
	public DeferredBlock(ResourceKey<Block> key) {
		super(key);
	}

	public ItemStack toStack() {
		return new ItemStack(get());
	}
}
