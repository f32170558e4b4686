// Minecraft stand-in.
package net.minecraft.resources;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.network.codec.StreamCodec;

/**
 * No character check here; Minecraft rejects invalid namespaces and paths.
 */
public record Identifier(String namespace, String path) {
	public static final StreamCodec<ByteBuf, Identifier> STREAM_CODEC = new StreamCodec<>(
		(buf, id) -> {
			byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
			// An int length prefix, not Minecraft's VarInt.
			buf.writeInt(bytes.length).writeBytes(bytes);
		},
		buf -> parse(buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString()));

	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		return new Identifier(namespace, path);
	}

	public static Identifier withDefaultNamespace(String path) {
		return new Identifier("minecraft", path);
	}

	public static Identifier parse(String text) {
		int colon = text.indexOf(':');
		return colon < 0 ? withDefaultNamespace(text) : new Identifier(text.substring(0, colon), text.substring(colon + 1));
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
