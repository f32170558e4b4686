// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.*;

public class Component {
	/** The mod's en_us texts; a key missing here shows itself. */
	public static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String text;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();

	private Component(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	public static Component literal(String text) {
		return new Component(text, null);
	}

	public static Component translatable(String key, Object... args) {
		return new Component(key, args);
	}

	public Component copy() {
		Component copy = new Component(text, args);
		copy.siblings.addAll(siblings);
		return copy;
	}

	public Component append(String part) {
		return append(literal(part));
	}

	public Component append(Component part) {
		siblings.add(part);
		return this;
	}

	public String getString() {
		// Uses String.format, so any Java format works here; Minecraft's translations accept only
		// %s, %n$s and %%.
		StringBuilder out = new StringBuilder(args == null ? text : String.format(LANGUAGE.getOrDefault(text, text), args));
		siblings.forEach(sibling -> out.append(sibling.getString()));
		return out.toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
