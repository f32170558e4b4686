/*
 * Handles a client request, on the server, to move one enchantment from the item in a
 * disenchanter's first slot onto a new enchanted book. The record carries the block position and
 * enchantment id, which the codec writes and reads in that order. handle checks the sender, the
 * open menu, the item, a plain book and the experience cost in turn, and changes nothing until all
 * of them pass. Only then does it charge levels, use up the book, hand over the new book and write
 * the stripped item back.
 */
package com.prilaza.network;

import com.prilaza.PrilaZa;
import com.prilaza.block.entity.DisenchanterBlockEntity;
import com.prilaza.inventory.DisenchanterMenu;
import com.prilaza.util.DisenchantmentCosts;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record RemoveEnchantmentC2SPacket(BlockPos blockPos, Identifier enchantmentId) implements CustomPacketPayload {
	public static final Type<RemoveEnchantmentC2SPacket> TYPE = new Type<>(PrilaZa.id("remove_enchantment"));
	public static final StreamCodec<RegistryFriendlyByteBuf, RemoveEnchantmentC2SPacket> CODEC = StreamCodec.composite(
		BlockPos.STREAM_CODEC,
		RemoveEnchantmentC2SPacket::blockPos,
		Identifier.STREAM_CODEC,
		RemoveEnchantmentC2SPacket::enchantmentId,
		RemoveEnchantmentC2SPacket::new
	);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handle(RemoveEnchantmentC2SPacket packet, IPayloadContext context) {
		if (!(context.player() instanceof ServerPlayer player)) {
			return;
		}
		// The position must match the disenchanter menu the player has open, so a request naming
		// any other block is ignored.
		if (!(player.containerMenu instanceof DisenchanterMenu menu) || !menu.getBlockPos().equals(packet.blockPos())) {
			return;
		}

		BlockEntity blockEntity = player.level().getBlockEntity(packet.blockPos());
		if (!(blockEntity instanceof DisenchanterBlockEntity disenchanterBlockEntity)) {
			return;
		}

		ItemStack inputStack = disenchanterBlockEntity.getItem(0);
		if (inputStack.isEmpty() || !inputStack.isEnchanted()) {
			return;
		}

		// An id with no registry entry gives an empty lookup, which becomes null and ends the
		// request.
		ResourceKey<Enchantment> enchantmentKey = ResourceKey.create(Registries.ENCHANTMENT, packet.enchantmentId());
		Holder.Reference<Enchantment> enchantmentHolder = player.level().registryAccess()
			.lookupOrThrow(Registries.ENCHANTMENT)
			.get(enchantmentKey)
			.orElse(null);
		if (enchantmentHolder == null) {
			return;
		}

		// A level of zero means the item does not carry this enchantment.
		int enchantmentLevel = EnchantmentHelper.getItemEnchantmentLevel(enchantmentHolder, inputStack);
		if (enchantmentLevel <= 0) {
			return;
		}

		// This runs before the cost check, so a player with no book is told about the book and not
		// about experience.
		int bookSlot = findBookSlot(player);
		if (bookSlot < 0) {
			player.sendSystemMessage(Component.translatable("message.prilaza.book_required"));
			return;
		}

		// For example, level 3 costs (9 + 5) / 6 = 2 levels and level 5 costs 30 / 6 = 5.
		int levelCost = DisenchantmentCosts.calculateLevelCost(enchantmentLevel);
		// Players with instabuild set skip both this check and the level charge below.
		if (!player.getAbilities().instabuild && player.experienceLevel < levelCost) {
			player.sendSystemMessage(Component.translatable(
				levelCost == 1 ? "message.prilaza.not_enough_experience.singular" : "message.prilaza.not_enough_experience.plural",
				levelCost,
				player.experienceLevel
			));
			return;
		}

		if (!player.getAbilities().instabuild) {
			player.giveExperienceLevels(-levelCost);
		}

		// Only one book is taken, and a stack shrunk to nothing is replaced with the empty stack.
		ItemStack requiredBook = player.getInventory().getItem(bookSlot);
		requiredBook.shrink(1);
		if (requiredBook.isEmpty()) {
			player.getInventory().setItem(bookSlot, ItemStack.EMPTY);
		}

		ItemStack enchantedBook = new ItemStack(Items.ENCHANTED_BOOK);
		ItemEnchantments.Mutable mutableBookEnchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
		// The new book holds only the removed enchantment, at the level the item had.
		mutableBookEnchantments.set(enchantmentHolder, enchantmentLevel);
		EnchantmentHelper.setEnchantments(enchantedBook, mutableBookEnchantments.toImmutable());

		// Drop the book above the disenchanter when the inventory is full
		if (!player.getInventory().add(enchantedBook)) {
			player.level().addFreshEntity(new ItemEntity(
				player.level(),
				packet.blockPos().getX() + 0.5D,
				packet.blockPos().getY() + 1.0D,
				packet.blockPos().getZ() + 0.5D,
				enchantedBook
			));
		}

		// The item is edited as a copy and then stored back through setItem. Setting the level to
		// 0 removes that enchantment.
		ItemStack updatedInput = inputStack.copy();
		EnchantmentHelper.updateEnchantments(updatedInput, mutableEnchantments -> mutableEnchantments.set(enchantmentHolder, 0));
		// Lower the anvil repair cost by one, or reset it once no enchantments remain
		int repairCost = updatedInput.getOrDefault(DataComponents.REPAIR_COST, 0);
		// For example, a repair cost of 3 drops to 2 while enchantments remain, and a cost of 0
		// stays at 0.
		updatedInput.set(DataComponents.REPAIR_COST, updatedInput.getEnchantments().isEmpty() ? 0 : Math.max(0, repairCost - 1));
		disenchanterBlockEntity.setItem(0, updatedInput);

		// Sends the changed disenchanter slot to the client.
		menu.broadcastChanges();
		player.getInventory().setChanged();
	}

	/**
	 * Returns the lowest inventory index that holds a plain book, or -1 when there is none.
	 */
	private static int findBookSlot(ServerPlayer player) {
		for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
			ItemStack stack = player.getInventory().getItem(slot);
			if (stack.is(Items.BOOK) && stack.getCount() > 0) {
				return slot;
			}
		}
		return -1;
	}
}
