// Minecraft stand-in.
package net.minecraft.network;

import io.netty.buffer.*;
import net.minecraft.core.BlockPos;

public class RegistryFriendlyByteBuf extends UnpooledHeapByteBuf {
	public RegistryFriendlyByteBuf() {
		// Its own heap buffer, with no registry access.
		super(UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE);
	}

	public BlockPos readBlockPos() {
		return BlockPos.STREAM_CODEC.decode(this);
	}

	public void writeBlockPos(BlockPos pos) {
		BlockPos.STREAM_CODEC.encode(this, pos);
	}
}
