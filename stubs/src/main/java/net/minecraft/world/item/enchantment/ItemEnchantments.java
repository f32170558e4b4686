// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.*;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.core.Holder;

public final class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());
	private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;

	private ItemEnchantments(Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments) {
		this.enchantments = enchantments;
	}

	public int getLevel(Holder<Enchantment> enchantment) {
		return enchantments.getInt(enchantment);
	}

	public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
		return Object2IntMaps.unmodifiable(enchantments).object2IntEntrySet();
	}

	public boolean isEmpty() {
		return enchantments.isEmpty();
	}

	@Override
	public String toString() {
		return enchantments.object2IntEntrySet().stream()
			.map(entry -> entry.getKey().unwrapKey().orElseThrow().identifier() + " " + entry.getIntValue())
			.collect(Collectors.joining(", ", "{", "}"));
	}

	public static class Mutable {
		private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;

		public Mutable(ItemEnchantments enchantments) {
			this.enchantments = new Object2IntLinkedOpenHashMap<>(enchantments.enchantments);
		}

		/**
		 * Keeps any positive level as given; the game caps stored levels at 255.
		 */
		public void set(Holder<Enchantment> enchantment, int level) {
			if (level <= 0) {
				enchantments.removeInt(enchantment);
			} else {
				enchantments.put(enchantment, level);
			}
		}

		public ItemEnchantments toImmutable() {
			return new ItemEnchantments(new Object2IntLinkedOpenHashMap<>(enchantments));
		}
	}
}
