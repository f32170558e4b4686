// Minecraft stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	public boolean visible = true;
	protected int width;
	protected int height;
	/**
	 * Fixed here; Minecraft's widgets can be moved with setX and setY.
	 */
	private final int x;
	private final int y;
	private final Component message;
	private boolean hovered;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Component getMessage() {
		return message;
	}

	public boolean isHovered() {
		return hovered;
	}

	private boolean isMouseOver(double mouseX, double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		if (visible) {
			hovered = isMouseOver(mouseX, mouseY);
			extractWidgetRenderState(graphics, mouseX, mouseY, partialTick);
		}
	}

	protected abstract void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);

	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		// No active check and no click sound here, unlike Minecraft.
		if (visible && event.button() == 0 && isMouseOver(event.x(), event.y())) {
			onClick(event, doubleClick);
			return true;
		}
		return false;
	}

	public void onClick(MouseButtonEvent event, boolean doubleClick) {
	}

	protected abstract void updateWidgetNarration(NarrationElementOutput output);

	protected void defaultButtonNarrationText(NarrationElementOutput output) {
	}
}
