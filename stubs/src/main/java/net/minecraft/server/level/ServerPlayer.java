// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	public final List<Component> messages = new ArrayList<>();
	private int containerCounter;

	public ServerPlayer(Level level) {
		super(level);
	}

	/**
	 * Appends to the messages list; the game sends the message to the player's client instead.
	 */
	public void sendSystemMessage(Component message) {
		messages.add(message);
	}

	/** The client builds its own menu from the open-menu buffer. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void openMenu(MenuProvider provider, BlockPos pos) {
		containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
		RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf();
		data.writeBlockPos(pos);
		MenuType<?> type = containerMenu.getType();
		Minecraft.getInstance().setScreen(((MenuScreens.ScreenConstructor) MenuScreens.SCREENS.get(type))
			.create(type.create(containerCounter, getInventory(), data), getInventory(), provider.getDisplayName()));
	}
}
