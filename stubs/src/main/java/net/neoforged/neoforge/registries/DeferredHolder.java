// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> {
	private final ResourceKey<R> key;
	private T value;

	public DeferredHolder(ResourceKey<R> key) {
		this.key = key;
	}

	/**
	 * Only bind sets it; NeoForge reads its registry.
	 */
	@SuppressWarnings("unchecked")
	void bind(R value) {
		this.value = (T) value;
	}

	public T get() {
		if (value == null) {
			throw new IllegalStateException("Trying to access unbound value: " + getId());
		}
		return value;
	}

	public Identifier getId() {
		return key.identifier();
	}
}
