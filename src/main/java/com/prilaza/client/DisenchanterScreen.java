/*
 * Client-side screen for the disenchanter container: it shows the item in the menu's disenchanter
 * slot and lists each of that item's enchantments as a clickable row with its level and experience
 * cost. Clicking a row sends the menu's block position and the enchantment's id to the server. The
 * rows are rebuilt from the stack on every tick and on every scroll or drag step. The wheel,
 * click, drag and drawing code all read the shared scrollOffset and maxScroll. All panels and
 * slots are painted with plain fills and row-by-row gradients. A sine value advanced each tick
 * drives the pulsing glow and hint text shown while the slot is empty.
 */
package com.prilaza.client;

import com.prilaza.inventory.DisenchanterMenu;
import com.prilaza.network.RemoveEnchantmentC2SPacket;
import com.prilaza.util.DisenchantmentCosts;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

public class DisenchanterScreen extends AbstractContainerScreen<DisenchanterMenu> {
   /**
    * Rows currently registered as widgets, in the same order as the stack's enchantment entries;
    * that index order is what lets hover glow carry over between rebuilds.
    */
   private final List<EnchantmentButton> enchantmentButtons = new ArrayList<>();
   /**
    * Rows are 22 px apart (20 + 2), so three rows fit fully (66 px); a fourth row would span 66 to
    * 86 and is hidden.
    */
   private static final int SCROLL_AREA_HEIGHT = 70;
   private static final int SCROLL_AREA_Y = 54;
   private static final int BUTTON_HEIGHT = 20;
   private static final int BUTTON_SPACING = 2;
   private int tickCount = 0;
   /**
    * Ranges from 0 to 1, recomputed from tickCount every tick.
    */
   private float pulseAnimation = 0.0F;
   /**
    * Pixels the list is shifted upward, kept between 0 and maxScroll by every writer.
    */
   private int scrollOffset = 0;
   private int maxScroll = 0;
   private boolean isDraggingScrollbar = false;

   public DisenchanterScreen(DisenchanterMenu menu, Inventory inventory, Component title) {
      super(menu, inventory, title, 210, 230);
      // Moves the default title and inventory label positions far below the 230-pixel-high panel,
      // so any label drawn there falls outside it.
      this.inventoryLabelY = 10000;
      this.titleLabelY = 10000;
   }

   @Override
   protected void init() {
      super.init();
      // Rows are built after super.init() because their positions depend on the leftPos and topPos
      // it computes.
      this.updateEnchantmentButtons();
   }

   void updateEnchantmentButtons() {
      // Buttons are rebuilt on every tick and scroll step, so the old widgets must leave the
      // screen first or they would pile up. Rows keep their hover glow.
      List<EnchantmentButton> previous = List.copyOf(this.enchantmentButtons);
      this.enchantmentButtons.forEach(this::removeWidget);
      this.enchantmentButtons.clear();
      ItemStack stack = this.menu.getDisenchanterStack();
      if (!stack.isEmpty() && stack.isEnchanted()) {
         ItemEnchantments enchantments = stack.getEnchantments();

         // Example: five enchantments give 5 * 22 = 110 px and maxScroll 40; three give 66 px, and
         // max(0, -4) leaves maxScroll at 0, so nothing scrolls.
         int totalHeight = enchantments.entrySet().size() * (BUTTON_HEIGHT + BUTTON_SPACING);
         this.maxScroll = Math.max(0, totalHeight - SCROLL_AREA_HEIGHT);
         // The stack may have fewer entries than at the last rebuild, for example after a removal,
         // so an old offset can exceed the new maxScroll.
         this.scrollOffset = Mth.clamp(this.scrollOffset, 0, this.maxScroll);
         
         // Once the list fits, there is no thumb to drag, so an ongoing drag ends here.
         if (this.maxScroll == 0) {
            this.isDraggingScrollbar = false;
         }

         int index = 0;

         for (var entry : enchantments.entrySet()) {
            Holder<Enchantment> enchantment = entry.getKey();
            int level = entry.getIntValue();

            int x = this.leftPos + 110;
            // Example: index 2 with scrollOffset 10 gives topPos + 54 + 44 - 10 = topPos + 88.
            int y = this.topPos + SCROLL_AREA_Y + index * (BUTTON_HEIGHT + BUTTON_SPACING) - this.scrollOffset;

            int cost = DisenchantmentCosts.calculateLevelCost(level);
            
            Component enchantmentName = enchantment.value().description().copy()
               .append(" " + levelToRoman(level))
               .append(" [")
               .append(Component.translatable(
                  cost == 1 ? "screen.prilaza.experience_cost.singular" : "screen.prilaza.experience_cost.plural",
                  cost
               ))
               .append("]");

            // The lambda captures this row's enchantment holder, so each row requests removal of
            // its own entry.
            EnchantmentButton button = new EnchantmentButton(
               x, y, 86, BUTTON_HEIGHT,
               enchantmentName,
               () -> this.onEnchantmentButtonPressed(enchantment),
               this.topPos + SCROLL_AREA_Y,
               SCROLL_AREA_HEIGHT
            );
            
            // A row is shown only when it lies wholly within topPos+54 to topPos+124; rows cut off
            // at either edge are hidden rather than clipped.
            button.visible = y >= this.topPos + SCROLL_AREA_Y && y + BUTTON_HEIGHT <= this.topPos + SCROLL_AREA_Y + SCROLL_AREA_HEIGHT;
            // Glow is matched by position rather than by enchantment, so it does not restart on
            // every tick; after the list changes, a row may inherit another row's glow.
            if (index < previous.size()) button.hoverAnimation = previous.get(index).hoverAnimation;
            
            this.enchantmentButtons.add(button);
            this.addRenderableWidget(button);
            index++;
         }
      } else {
         // With no enchanted item, all scroll state resets, so a later item starts at the top.
         this.maxScroll = 0;
         this.scrollOffset = 0;
         this.isDraggingScrollbar = false;
      }
   }

   /**
    * Levels 1 to 10 become Roman numerals; anything else, such as 0 or 12, falls back to decimal
    * ("12").
    */
   private static String levelToRoman(int number) {
      return switch (number) {
         case 1 -> "I";
         case 2 -> "II";
         case 3 -> "III";
         case 4 -> "IV";
         case 5 -> "V";
         case 6 -> "VI";
         case 7 -> "VII";
         case 8 -> "VIII";
         case 9 -> "IX";
         case 10 -> "X";
         default -> Integer.toString(number);
      };
   }

   private void onEnchantmentButtonPressed(Holder<Enchantment> enchantment) {
      // A holder without a registry key yields null here, and the click then does nothing.
      Identifier enchantmentId = enchantment.unwrapKey().map(key -> key.identifier()).orElse(null);
      if (enchantmentId != null) {
         // The screen does not change the stack itself; the rows change when the slot's new
         // contents arrive and the next tick rebuilds them.
         ClientPacketDistributor.sendToServer(new RemoveEnchantmentC2SPacket(this.menu.getBlockPos(), enchantmentId));
      }
   }

   @Override
   public boolean mouseScrolled(double mouseX, double mouseY, double scrollDeltaX, double scrollDeltaY) {
      // The wheel is handled only when the list overflows and the pointer is inside the 92-px-wide
      // list area; otherwise it falls through to super.
      if (this.maxScroll > 0) {
         int scrollAreaLeft = this.leftPos + 110;
         int scrollAreaRight = this.leftPos + 110 + 92;
         int scrollAreaTop = this.topPos + SCROLL_AREA_Y;
         int scrollAreaBottom = this.topPos + SCROLL_AREA_Y + SCROLL_AREA_HEIGHT;
         
         if (mouseX >= scrollAreaLeft && mouseX <= scrollAreaRight &&
             mouseY >= scrollAreaTop && mouseY <= scrollAreaBottom) {
            // Each wheel notch moves 10 px, and a positive delta (wheel up) lowers the offset.
            // Example: offset 20 and delta 1 give 10; offset 5 and delta 1 clamp to 0.
            this.scrollOffset = (int)Mth.clamp(
               this.scrollOffset - scrollDeltaY * 10.0, 
               0.0, 
               this.maxScroll
            );
            this.updateEnchantmentButtons();
            return true;
         }
      }
      return super.mouseScrolled(mouseX, mouseY, scrollDeltaX, scrollDeltaY);
   }

   @Override
   public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
      // Only a left click can grab the thumb.
      if (this.maxScroll > 0 && event.button() == 0) {
         int scrollBarX = this.leftPos + 199;
         int scrollBarTop = this.topPos + SCROLL_AREA_Y + 2;
         float scrollPercent = (float) this.scrollOffset / this.maxScroll;
         // Uses the same thumb formula as extractBackground, over 54 px of travel (70 - 16).
         // Example: offset 20 of maxScroll 40 gives 0.5 * 54 = 27, so the thumb sits at topPos +
         // 83.
         int scrollBarY = scrollBarTop + (int)(scrollPercent * (SCROLL_AREA_HEIGHT - 16));
         
         // The inclusive bounds make the hit box 4 px wide and 13 px tall, one pixel larger each
         // way than the drawn 3-by-12 thumb.
         if (event.x() >= scrollBarX && event.x() <= scrollBarX + 3 && 
             event.y() >= scrollBarY && event.y() <= scrollBarY + 12) {
            this.isDraggingScrollbar = true;
            return true;
         }
      }
      return super.mouseClicked(event, doubleClick);
   }

   @Override
   public boolean mouseReleased(MouseButtonEvent event) {
      if (event.button() == 0) {
         // A left release anywhere ends the drag, even when the pointer has left the thumb.
         this.isDraggingScrollbar = false;
      }
      return super.mouseReleased(event);
   }

   @Override
   public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
      if (this.isDraggingScrollbar && this.maxScroll > 0) {
         int scrollBarTop = this.topPos + SCROLL_AREA_Y + 2;
         int scrollableHeight = SCROLL_AREA_HEIGHT - 16;
         // Subtracting 6, half the thumb's 12 px height, keeps the thumb centred on the pointer.
         // Example: pointer at scrollBarTop + 33 gives 27 / 54 = 0.5, so offset 20 when maxScroll
         // is 40.
         float percent = (float)(event.y() - scrollBarTop - 6) / scrollableHeight;
         this.scrollOffset = (int)Mth.clamp(percent * this.maxScroll, 0.0F, this.maxScroll);
         this.updateEnchantmentButtons();
         return true;
      }
      return super.mouseDragged(event, dragX, dragY);
   }

   @Override
   protected void containerTick() {
      super.containerTick();
      // Rebuilding each tick keeps the rows in step with the slot contents synced from the server.
      this.updateEnchantmentButtons();
      this.tickCount++;
      // Advances 0.08 rad per tick, one cycle about every 78.5 ticks, and maps the sine's -1..1
      // onto 0..1.
      this.pulseAnimation = (float)Math.sin(this.tickCount * 0.08) * 0.5F + 0.5F;
   }

   @Override
   public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
      super.extractBackground(graphics, mouseX, mouseY, partialTick);
      int x = this.leftPos;
      int y = this.topPos;
      
      drawGradientRect(graphics, x, y, x + this.imageWidth, y + this.imageHeight, 0xFF1E1E2E, 0xFF141420);
      
      // The outer frame sits two pixels outside the panel; the top and left edges are lighter than
      // the right and bottom edges.
      graphics.fill(x - 2, y - 2, x + this.imageWidth + 2, y - 1, 0xFF6366F1);
      graphics.fill(x - 2, y - 2, x - 1, y + this.imageHeight + 2, 0xFF6366F1);
      graphics.fill(x + this.imageWidth + 1, y - 2, x + this.imageWidth + 2, y + this.imageHeight + 2, 0xFF4338CA);
      graphics.fill(x - 2, y + this.imageHeight + 1, x + this.imageWidth + 2, y + this.imageHeight + 2, 0xFF4338CA);
      
      // The inner frame is one pixel outside the panel, just inside the outer frame.
      graphics.fill(x - 1, y - 1, x + this.imageWidth + 1, y, 0xFF000000);
      graphics.fill(x - 1, y - 1, x, y + this.imageHeight + 1, 0xFF000000);
      graphics.fill(x + this.imageWidth, y - 1, x + this.imageWidth + 1, y + this.imageHeight + 1, 0xFF2A2A40);
      graphics.fill(x - 1, y + this.imageHeight, x + this.imageWidth + 1, y + this.imageHeight + 1, 0xFF2A2A40);
      
      drawGradientRect(graphics, x, y, x + this.imageWidth, y + 24, 0xFF5B21B6, 0xFF4C1D95);
      graphics.fill(x, y + 24, x + this.imageWidth, y + 25, 0xFF000000);
      
      drawGradientRect(graphics, x + 10, y + 25, x + this.imageWidth - 10, y + 27, 0xFF8B5CF6, 0xFF6366F1);
      
      drawModernPanel(graphics, x + 8, y + 32, 95, 100, 0xFF262636, 0xFF1A1A28);
      
      drawGradientRect(graphics, x + 9, y + 33, x + 102, y + 46, 0xFF4C1D95, 0xFF3B0764);
      
      int itemSlotX = x + 47;
      int itemSlotY = y + 64;
      
      ItemStack stack = this.menu.getDisenchanterStack();
      if (stack.isEmpty()) {
         // Size runs from 20 to 26 and alpha from 40 to 120. Example: a pulse of 0.5 gives size 23
         // and alpha 80, so the fill reaches 11 px past each side of the 16-px slot.
         int glowSize = 20 + (int)(this.pulseAnimation * 6);
         int glowAlpha = (int)(this.pulseAnimation * 80) + 40;
         // The alpha goes into the top byte above the RGB value, so the glow blends over the
         // panel.
         int glowColor = (glowAlpha << 24) | 0x8B5CF6;
         graphics.fill(
            itemSlotX - glowSize / 2, itemSlotY - glowSize / 2,
            itemSlotX + 16 + glowSize / 2, itemSlotY + 16 + glowSize / 2,
            glowColor
         );
      }
      
      drawModernSlot(graphics, itemSlotX, itemSlotY, stack.isEmpty());
      
      drawModernPanel(graphics, x + 108, y + 32, 94, 100, 0xFF1A1A28, 0xFF0F0F1C);
      
      drawGradientRect(graphics, x + 109, y + 33, x + 201, y + 51, 0xFFF59E0B, 0xFFD97706);
      
      graphics.fill(x + 109, y + 51, x + 201, y + 54, 0xFF000000);
      
      // These bounds must stay equal to those used in mouseScrolled and in
      // updateEnchantmentButtons' visibility test, or the drawn area, wheel zone and shown rows
      // drift apart.
      int scrollAreaX = x + 110;
      int scrollAreaY = y + SCROLL_AREA_Y;
      int scrollAreaWidth = 92;
      
      graphics.fill(scrollAreaX, scrollAreaY, scrollAreaX + scrollAreaWidth, scrollAreaY + SCROLL_AREA_HEIGHT, 0xFF0A0A14);
      graphics.fill(scrollAreaX, scrollAreaY, scrollAreaX + scrollAreaWidth, scrollAreaY + 1, 0xFF3A3A5A);
      graphics.fill(scrollAreaX, scrollAreaY + SCROLL_AREA_HEIGHT - 1, scrollAreaX + scrollAreaWidth, scrollAreaY + SCROLL_AREA_HEIGHT, 0xFF3A3A5A);
      
      if (this.maxScroll > 0) {
         float scrollPercent = (float) this.scrollOffset / this.maxScroll;
         int scrollableHeight = SCROLL_AREA_HEIGHT - 16;
         // Same formula as the hit test in mouseClicked; changing one without the other makes the
         // thumb hard to grab.
         int scrollBarY = scrollAreaY + 2 + (int)(scrollPercent * scrollableHeight);
         
         graphics.fill(x + 199, scrollAreaY + 2, x + 202, scrollAreaY + SCROLL_AREA_HEIGHT - 2, 0xFF2A2A3A);
         
         drawGradientRect(graphics, x + 199, scrollBarY, x + 202, scrollBarY + 12, 0xFFFBBF24, 0xFFF59E0B);
         graphics.fill(x + 199, scrollBarY, x + 202, scrollBarY + 1, 0xFFFDE68A);
      }
      
      drawGradientRect(graphics, x + 8, y + 136, x + 202, y + 138, 0xFF6366F1, 0xFF4C1D95);
      
      drawModernPanel(graphics, x + 8, y + 141, 194, 81, 0xFF1A1A28, 0xFF0F0F1C);
      
      // Draws the three inventory rows at an 18-px pitch; the hotbar follows separately at y +
      // 204.
      for (int row = 0; row < 3; row++) {
         for (int col = 0; col < 9; col++) {
            int slotX = x + 27 + col * 18;
            int slotY = y + 146 + row * 18;
            drawModernSlot(graphics, slotX, slotY, false);
         }
      }
      
      for (int col = 0; col < 9; col++) {
         int slotX = x + 27 + col * 18;
         int slotY = y + 204;
         drawModernSlot(graphics, slotX, slotY, false);
      }
   }

   /**
    * Coordinates are relative to the panel's top-left corner, as the title centred on imageWidth /
    * 2 shows.
    */
   protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
      graphics.centeredText(
         this.font,
         Component.literal("* " + this.title.getString() + " *"),
         this.imageWidth / 2, 8, 0xFFFBBF24
      );
      
      graphics.centeredText(
         this.font,
         Component.literal("[ ] ITEM"),
         55, 37, 0xFFE0E0FF
      );
      
      graphics.centeredText(
         this.font,
         Component.literal("ENCHANTMENTS"),
         155, 38, 0xFFFBBF24
      );
      
      ItemStack stack = this.menu.getDisenchanterStack();
      if (stack.isEmpty()) {
         // Alpha runs from 100 to 255, so the hint never fully fades out.
         int alpha = (int)(this.pulseAnimation * 155) + 100;
         int textColor = (alpha << 24) | 0x8B5CF6;
         
         drawCenteredText(graphics, "v", 55, 86, textColor);
         drawCenteredText(graphics, "Place enchanted", 55, 96, textColor);
         drawCenteredText(graphics, "item here", 55, 106, textColor);
         
         drawCenteredText(graphics, "<- Click to remove", 155, 80, 0xFF6B7280);
         drawCenteredText(graphics, "enchantments", 155, 90, 0xFF6B7280);
      } else if (!stack.isEnchanted()) {
         drawCenteredText(graphics, "!", 155, 72, 0xFFF59E0B);
         drawCenteredText(graphics, "This item has", 155, 84, 0xFFEF4444);
         drawCenteredText(graphics, "no enchantments", 155, 94, 0xFFEF4444);
      }
   }
   
   private void drawModernPanel(GuiGraphicsExtractor gui, int x, int y, int width, int height, int color1, int color2) {
      drawGradientRect(gui, x, y, x + width, y + height, color1, color2);
      
      gui.fill(x - 1, y - 1, x + width + 1, y, 0xFF3A3A5A);
      gui.fill(x - 1, y - 1, x, y + height + 1, 0xFF3A3A5A);
      gui.fill(x + width, y - 1, x + width + 1, y + height + 1, 0xFF1A1A2A);
      gui.fill(x - 1, y + height, x + width + 1, y + height + 1, 0xFF1A1A2A);
   }
   
   /**
    * One fill per pixel row. The ratio stops at (height - 1) / height, so the last row comes close
    * to color2 without reaching it. A zero or negative height draws nothing.
    */
   private void drawGradientRect(GuiGraphicsExtractor gui, int x1, int y1, int x2, int y2, int color1, int color2) {
      int height = y2 - y1;
      for (int i = 0; i < height; i++) {
         float ratio = (float) i / height;
         int color = interpolateColor(color1, color2, ratio);
         gui.fill(x1, y1 + i, x2, y1 + i + 1, color);
      }
   }
   
   /**
    * The highlight variant adds an accent border and an inner top-left line; the empty item slot
    * uses it.
    */
   private void drawModernSlot(GuiGraphicsExtractor gui, int x, int y, boolean highlight) {
      drawGradientRect(gui, x, y, x + 16, y + 16, 0xFF0F0F1C, 0xFF0A0A14);
      
      int borderColor = highlight ? 0xFF8B5CF6 : 0xFF2A2A3A;
      gui.fill(x, y, x + 16, y + 1, borderColor);
      gui.fill(x, y, x + 1, y + 16, borderColor);
      gui.fill(x + 15, y, x + 16, y + 16, 0xFF4A4A5A);
      gui.fill(x, y + 15, x + 16, y + 16, 0xFF4A4A5A);
      
      if (highlight) {
         gui.fill(x + 1, y + 1, x + 15, y + 2, 0xFF6366F1);
         gui.fill(x + 1, y + 1, x + 2, y + 15, 0xFF6366F1);
      }
   }
   
   private void drawCenteredText(GuiGraphicsExtractor gui, String text, int centerX, int y, int color) {
      gui.centeredText(this.font, text, centerX, y, color);
   }
   
   /**
    * The inputs' alpha bytes are ignored and the result is always opaque. Channels are truncated,
    * so blending 0x00 and 0xFF at 0.5 gives 127.
    */
   private static int interpolateColor(int color1, int color2, float ratio) {
      int r1 = (color1 >> 16) & 0xFF;
      int g1 = (color1 >> 8) & 0xFF;
      int b1 = color1 & 0xFF;
      
      int r2 = (color2 >> 16) & 0xFF;
      int g2 = (color2 >> 8) & 0xFF;
      int b2 = color2 & 0xFF;
      
      int r = (int)(r1 + (r2 - r1) * ratio);
      int g = (int)(g1 + (g2 - g1) * ratio);
      int b = (int)(b1 + (b2 - b1) * ratio);
      
      return 0xFF000000 | (r << 16) | (g << 8) | b;
   }

   private static class EnchantmentButton extends AbstractWidget {
      private final Runnable onPress;
      /**
       * Moves 0.2 per frame between 0 and 1, so the glow takes five frames to fade fully in or
       * out.
       */
      private float hoverAnimation = 0.0F;
      private final int scrollAreaY;
      private final int scrollAreaHeight;

      private EnchantmentButton(int x, int y, int width, int height, Component message, Runnable onPress, int scrollAreaY, int scrollAreaHeight) {
         super(x, y, width, height, message);
         this.onPress = onPress;
         this.scrollAreaY = scrollAreaY;
         this.scrollAreaHeight = scrollAreaHeight;
      }

      protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
         if (!this.visible) return;
         
         int buttonTop = this.getY();
         int buttonBottom = this.getY() + this.height;
         int scrollTop = this.scrollAreaY;
         int scrollBottom = this.scrollAreaY + this.scrollAreaHeight;
         
         // Any row that fails this test also fails the stricter full-fit test below.
         if (buttonBottom < scrollTop + 1 || buttonTop > scrollBottom - 1) {
            return;
         }
         
         // Only draw buttons that fit fully inside the scroll area
         if (buttonTop < scrollTop || buttonBottom > scrollBottom) {
            return;
         }
         
         // Hover also requires the pointer to be vertically within the list area.
         boolean hovered = this.isHovered() && mouseY >= scrollTop && mouseY <= scrollBottom;
         
         if (hovered) {
            this.hoverAnimation = Math.min(1.0F, this.hoverAnimation + 0.2F);
         } else {
            this.hoverAnimation = Math.max(0.0F, this.hoverAnimation - 0.2F);
         }
         
         int bgColor1 = hovered ? 0xFF7C3AED : 0xFF1E1E2E;
         int bgColor2 = hovered ? 0xFF5B21B6 : 0xFF14141F;
         
         for (int i = 0; i < this.height; i++) {
            float ratio = (float)i / this.height;
            int color = DisenchanterScreen.interpolateColor(bgColor1, bgColor2, ratio);
            graphics.fill(this.getX(), this.getY() + i, this.getX() + this.width, this.getY() + i + 1, color);
         }
         
         if (this.hoverAnimation > 0.0F) {
            // The glow peaks at alpha 180 and is drawn as one-pixel strips just outside the left
            // and right edges.
            int glowAlpha = (int)(this.hoverAnimation * 180);
            int glowColor = (glowAlpha << 24) | 0xFBBF24;
            graphics.fill(this.getX() - 1, this.getY(), this.getX(), this.getY() + this.height, glowColor);
            graphics.fill(this.getX() + this.width, this.getY(), this.getX() + this.width + 1, this.getY() + this.height, glowColor);
         }
         
         int borderColor = hovered ? 0xFFFBBF24 : 0xFF4A4A6A;
         graphics.fill(this.getX(), this.getY(), this.getX() + this.width, this.getY() + 1, borderColor);
         graphics.fill(this.getX(), this.getY(), this.getX() + 1, this.getY() + this.height, borderColor);
         graphics.fill(this.getX() + this.width - 1, this.getY(), this.getX() + this.width, this.getY() + this.height, 0xFF0A0A14);
         graphics.fill(this.getX(), this.getY() + this.height - 1, this.getX() + this.width, this.getY() + this.height, 0xFF0A0A14);
         
         int textColor = hovered ? 0xFFFBBF24 : 0xFFE0E0FF;
         int textX = this.getX() + 6;
         // Centres the 8-px-high text: (20 - 8) / 2 = 6.
         int textY = this.getY() + (this.height - 8) / 2;
         
         String prefix = hovered ? "> " : "- ";
         String fullText = prefix + this.getMessage().getString();
         
         // Leaves 6 px of margin on each side of the text.
         int maxWidth = this.width - 12;
         int textWidth = Minecraft.getInstance().font.width(fullText);
         
         // Shrink text that would overflow the button
         if (textWidth > maxWidth) {
            // Example: 100-px text with a 74-px limit gives a scale of 0.74. The translate comes
            // first so the scale shrinks the text toward its start point rather than toward the
            // screen origin.
            float scale = (float)maxWidth / textWidth;
            graphics.pose().pushMatrix();
            graphics.pose().translate(textX, textY);
            graphics.pose().scale(scale, scale);
            graphics.text(Minecraft.getInstance().font, fullText, 0, 0, textColor, true);
            graphics.pose().popMatrix();
         } else {
            graphics.text(Minecraft.getInstance().font, fullText, textX, textY, textColor, true);
         }
      }

      public void onClick(MouseButtonEvent event, boolean doubleClick) {
         // Runs the removal callback captured when the row was built.
         this.onPress.run();
      }

      /**
       * Narrates the row like a standard button, using its message text.
       */
      protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
         this.defaultButtonNarrationText(narrationElementOutput);
      }
   }
}
