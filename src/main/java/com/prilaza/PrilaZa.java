/*
 * Registers the disenchanter block, its block item, block entity type, menu type and creative tab
 * through deferred registers, and attaches them to the mod event bus when the mod is constructed.
 * The static fields hold deferred holders rather than live objects, so each get() is valid only
 * after registration has run. Suppliers such as the block entity factory therefore look up
 * DISENCHANTER_BLOCK inside a lambda instead of at class load. The constructor also adds the block
 * item to the vanilla functional blocks tab and hooks the network message setup.
 */
package com.prilaza;

import com.prilaza.block.DisenchanterBlock;
import com.prilaza.block.entity.DisenchanterBlockEntity;
import com.prilaza.inventory.DisenchanterMenu;
import com.prilaza.network.ModMessages;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The loader creates this class and passes the mod event bus, because the annotation value matches
 * MOD_ID.
 */
@Mod(PrilaZa.MOD_ID)
public final class PrilaZa {
    /**
     * Namespace used by every register here and by id.
     */
    public static final String MOD_ID = "prilaza";

    private static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MOD_ID);
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MOD_ID);
    private static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(Registries.MENU, MOD_ID);
    private static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);

    /**
     * Hardness 5 and blast resistance 6; noOcclusion keeps the block from hiding neighbouring
     * faces, and requiresCorrectToolForDrops makes it drop nothing unless mined with a suitable
     * tool.
     */
    public static final DeferredBlock<DisenchanterBlock> DISENCHANTER_BLOCK = BLOCKS.registerBlock(
            "disenchanter_block",
            DisenchanterBlock::new,
            () -> BlockBehaviour.Properties.of()
                    .mapColor(MapColor.METAL)
                    .strength(5.0F, 6.0F)
                    .noOcclusion()
                    .requiresCorrectToolForDrops()
    );

    /**
     * useBlockDescriptionPrefix makes the item take the block's translation key, so both show the
     * same name.
     */
    public static final DeferredItem<BlockItem> DISENCHANTER_BLOCK_ITEM = ITEMS.registerSimpleBlockItem(
            DISENCHANTER_BLOCK,
            properties -> properties.useBlockDescriptionPrefix()
    );

    /**
     * The type lists only the disenchanter block as a valid host; the block is fetched inside the
     * supplier because it exists only once block registration has run.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DisenchanterBlockEntity>> DISENCHANTER_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register(
                    "disenchanter_block_entity",
                    () -> new BlockEntityType<>(DisenchanterBlockEntity::new, DISENCHANTER_BLOCK.get())
            );

    // The client sends the block position when opening the menu
    public static final DeferredHolder<MenuType<?>, MenuType<DisenchanterMenu>> DISENCHANTER_MENU =
            MENU_TYPES.register(
                    "disenchanter_menu",
                    () -> IMenuTypeExtension.create((id, inventory, data) -> new DisenchanterMenu(id, inventory, data.readBlockPos()))
            );

    /**
     * The mod's own tab shows only the disenchanter; the icon and the contents are suppliers, so
     * they resolve after registration.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CREATIVE_TAB = CREATIVE_MODE_TABS.register(
            "disenchanter_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.prilaza.disenchanter_tab"))
                    .icon(DISENCHANTER_BLOCK::toStack)
                    .displayItems((parameters, output) -> output.accept(DISENCHANTER_BLOCK.get()))
                    .build()
    );

    public PrilaZa(IEventBus modEventBus) {
        // Each register must be attached here, before registration fires; leaving one out means
        // its entries are never registered.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITY_TYPES.register(modEventBus);
        MENU_TYPES.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        modEventBus.addListener(this::addToCreativeTabs);
        modEventBus.addListener(ModMessages::register);
    }

    private void addToCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // Runs once for each tab being built, and only the vanilla functional blocks tab gets the
        // item, in addition to the mod's own tab.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(DISENCHANTER_BLOCK_ITEM.get());
        }
    }

    /**
     * For example, id("gui") gives prilaza:gui.
     */
    public static Identifier id(String path) {
        // Fixes the namespace, so callers pass only the path.
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
