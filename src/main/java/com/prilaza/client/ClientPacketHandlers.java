package com.prilaza.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.math.BlockPos;

/**
 * Client-side packet handlers
 */
public class ClientPacketHandlers {
    
    /**
     * Handle disenchanter sync on client side
     * Updates the enchantment buttons of the open disenchanter screen
     */
    public static void handleSyncDisenchanter(BlockPos pos) {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft == null) return;
        
        Screen currentScreen = minecraft.field_71462_r;
        // Syncs arriving while no disenchanter screen is open are dropped, not stored for later.
        if (currentScreen instanceof DisenchanterScreen) {
            // pos must be non-null here, since equals is called on it whenever a disenchanter
            // screen is open.
            DisenchanterScreen screen = (DisenchanterScreen) currentScreen;
            
            // Check if this sync is for the currently open screen
            if (screen.func_212873_a_() != null && 
                pos.equals(screen.func_212873_a_().getBlockPos())) {
                // Update the buttons on the client thread
                Minecraft.func_71410_x().func_212871_a_(() -> {
                    screen.updateEnchantmentButtons();
                });
            }
        }
    }
}
