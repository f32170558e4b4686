/*
 * A block that carries its own DisenchanterBlockEntity, made by newBlockEntity when the block is
 * placed. When a player uses it, the server looks that entity up by position and opens its menu
 * for the player.
 */
package com.prilaza.block;

import com.prilaza.block.entity.DisenchanterBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DisenchanterBlock extends Block implements EntityBlock {
	public DisenchanterBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new DisenchanterBlockEntity(pos, state);
	}

	// The server opens the menu and sends the position, so the client's menu finds the block entity.
	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player) {
		if (player instanceof ServerPlayer serverPlayer && level.getBlockEntity(pos) instanceof DisenchanterBlockEntity blockEntity) {
			serverPlayer.openMenu(blockEntity, pos);
		}
		// SUCCESS is returned on both sides, and even when nothing opened, so the use counts as
		// handled and goes no further.
		return InteractionResult.SUCCESS;
	}
}
