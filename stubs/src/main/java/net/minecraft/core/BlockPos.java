// Minecraft stand-in.
package net.minecraft.core;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record BlockPos(int x, int y, int z) {
	/**
	 * Three ints here; Minecraft writes one packed long.
	 */
	public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = new StreamCodec<>(
		(buf, pos) -> buf.writeInt(pos.x).writeInt(pos.y).writeInt(pos.z),
		buf -> new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()));

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}
}
