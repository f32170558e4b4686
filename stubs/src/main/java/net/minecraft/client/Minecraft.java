// Minecraft stand-in: the client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Font font = new Font();
	public Player player;
	public Screen screen;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		// Always 320 by 240 here, not the scaled window size.
		screen.init(this, 320, 240);
	}

	/** One thread here. */
	public void execute(Runnable task) {
		task.run();
	}
}
