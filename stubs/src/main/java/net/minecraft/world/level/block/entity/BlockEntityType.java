// Minecraft stand-in.
package net.minecraft.world.level.block.entity;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
	/**
	 * The factory and valid blocks are ignored here; the game keeps both.
	 */
	public BlockEntityType(BiFunction<BlockPos, BlockState, ? extends T> factory, Block... validBlocks) {
	}
}
