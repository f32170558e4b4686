/*
 * Runs only on the client and binds the disenchanter menu type to DisenchanterScreen, so an opened
 * menu is drawn with that screen.
 */
package com.prilaza.client;

import com.prilaza.PrilaZa;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = PrilaZa.MOD_ID, value = Dist.CLIENT)
public final class PrilaZaClient {
    private PrilaZaClient() {
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // The factory builds one screen per opened menu from its menu, inventory and title.
        event.register(
                PrilaZa.DISENCHANTER_MENU.get(),
                (menu, inventory, title) -> new DisenchanterScreen(menu, inventory, title)
        );
    }
}
