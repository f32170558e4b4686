// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	/** Enchantments are not built in: each level has its own. */
	public static final Map<ResourceKey<?>, Registry<?>> BUILT_IN = new LinkedHashMap<>();
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, Holder.Reference<T>> entries = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	@SuppressWarnings("unchecked")
	public static <T> Registry<T> builtIn(ResourceKey<? extends Registry<T>> key) {
		return (Registry<T>) BUILT_IN.computeIfAbsent(key, k -> new Registry<>(key));
	}

	public Holder.Reference<T> register(Identifier id, T value) {
		Holder.Reference<T> reference = new Holder.Reference<>(ResourceKey.create(key, id), value);
		entries.put(id, reference);
		return reference;
	}

	public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
		return Optional.ofNullable(entries.get(entryKey.identifier()));
	}

	public T getValue(Identifier id) {
		// A missing id throws NullPointerException here; Minecraft's getValue returns null.
		return entries.get(id).value();
	}

	public Collection<Holder.Reference<T>> listElements() {
		return entries.values();
	}
}
