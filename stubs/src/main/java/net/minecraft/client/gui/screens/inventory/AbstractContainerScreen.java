// Minecraft stand-in.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected int imageWidth;
	protected int imageHeight;
	protected int leftPos;
	protected int topPos;
	protected int titleLabelY;
	protected int inventoryLabelY;

	protected AbstractContainerScreen(T menu, Inventory inventory, Component title, int imageWidth, int imageHeight) {
		super(title);
		this.menu = menu;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
	}

	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	public T getMenu() {
		return menu;
	}

	@Override
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		if (super.mouseClicked(event, doubleClick)) {
			return true;
		}
		for (Slot slot : menu.slots) {
			double x = event.x() - leftPos - slot.x;
			double y = event.y() - topPos - slot.y;
			// Only shift-clicks on slots act here, calling quickMoveStack directly; Minecraft
			// routes slot clicks through the game mode.
			if (event.shift() && x >= 0 && x < 16 && y >= 0 && y < 16) {
				menu.quickMoveStack(minecraft.player, menu.slots.indexOf(slot));
				return true;
			}
		}
		return false;
	}

	@Override
	public void tick() {
		containerTick();
	}

	protected void containerTick() {
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		// Draws no slots, items or tooltips, unlike Minecraft.
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
		graphics.pose().pushMatrix();
		graphics.pose().translate(leftPos, topPos);
		extractLabels(graphics, mouseX - leftPos, mouseY - topPos);
		graphics.pose().popMatrix();
	}

	protected abstract void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY);
}
