package com.prilaza.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

/**
 * Client-side packet handlers
 */
public class ClientPacketHandlers {
    
    /**
     * Handle disenchanter sync on client side
     * Updates the enchantment buttons of the open disenchanter screen
     */
    public static void handleSyncDisenchanter(BlockPos pos) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft == null) return;
        
        // Syncs arriving while no disenchanter screen is open are dropped, not stored for later.
        if (minecraft.screen instanceof DisenchanterScreen screen) {
            // pos must be non-null here, since equals is called on it whenever a disenchanter
            // screen is open.
            // Check if this sync is for the currently open screen
            if (screen.getMenu() != null && 
                pos.equals(screen.getMenu().getBlockPos())) {
                // Update the buttons on the client thread
                Minecraft.getInstance().execute(() -> {
                    screen.updateEnchantmentButtons();
                });
            }
        }
    }
}
