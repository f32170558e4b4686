/*
 * JUnit tests that drive the disenchanter from end to end, with the player taken from
 * Launcher.start before each test. Most tests open the block at POS and put an item in its input
 * through the client screen's menu. They then check the screen's buttons, the server menu's input,
 * the player's levels, inventory and messages, and any dropped entities. Removals reach the server
 * as RemoveEnchantmentC2SPacket, either sent directly or through a button click. The expected
 * costs match DisenchantmentCosts.
 */
package com.prilaza;

import static org.junit.jupiter.api.Assertions.*;

import com.prilaza.client.*;
import com.prilaza.inventory.DisenchanterMenu;
import com.prilaza.network.RemoveEnchantmentC2SPacket;
import com.prilaza.util.DisenchantmentCosts;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.*;
import standin.Launcher;

class DisenchanterTest {
	/**
	 * The disenchanter that the tests open; the neighbour at x 1 serves as a second block in the
	 * sync and rejection tests.
	 */
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	private ServerPlayer player;

	@BeforeEach
	void start() throws Exception {
		player = Launcher.start();
	}

	private ItemStack item(String spec) {
		return Launcher.stack(player.level(), spec);
	}

	private DisenchanterScreen open(String input) {
		Launcher.use(player, POS);
		DisenchanterScreen screen = (DisenchanterScreen) Minecraft.getInstance().screen;
		// An empty spec gives ItemStack.EMPTY itself instead of being parsed as an item.
		screen.getMenu().slots.get(0).set(input.isEmpty() ? ItemStack.EMPTY : item(input));
		// One tick, so that the screen works from the new input before the test looks at it.
		screen.tick();
		return screen;
	}

	private String input() {
		// Reads the server-side menu, so it shows what the block holds after changes made through
		// the client menu or through packets; an empty slot prints as "empty".
		return ((DisenchanterMenu) player.containerMenu).getDisenchanterStack().toString();
	}

	private void remove(BlockPos pos, String enchantment) {
		ClientPacketDistributor.sendToServer(new RemoveEnchantmentC2SPacket(pos, Identifier.withDefaultNamespace(enchantment)));
	}

	private String buttons(DisenchanterScreen screen) {
		// Gives each child's message in order, with " hidden" added when visible is false, so a
		// single string shows both the labels and the scroll state.
		return screen.children().stream().map(button -> button.getMessage().getString() + (button.visible ? "" : " hidden")).toList().toString();
	}

	private boolean click(DisenchanterScreen screen, int x, int y, boolean shift) {
		// Left button, never a double click; shift turns a click on a slot into a quick move.
		return screen.mouseClicked(new MouseButtonEvent(x, y, 0, shift), false);
	}

	@Test
	void loadingRegistersEveryPartAndBindsTheScreen() {
		// Ids come out in the order the registries were created, so disenchanter_block appears
		// twice, once for the block and once for its item.
		assertEquals("[prilaza:disenchanter_block, prilaza:disenchanter_tab, prilaza:disenchanter_block, prilaza:disenchanter_block_entity, prilaza:disenchanter_menu]",
			Registry.BUILT_IN.values().stream().flatMap(registry -> registry.listElements().stream()).map(entry -> entry.key().identifier().toString())
				.filter(id -> id.startsWith("prilaza:")).toList().toString());
		assertNotNull(MenuScreens.SCREENS.get(PrilaZa.DISENCHANTER_MENU.get()));
		// Without this registration under prilaza:remove_enchantment, no removal packet would
		// reach the server.
		assertNotNull(PayloadRegistrar.TO_SERVER.get(PrilaZa.id("remove_enchantment")));
	}

	@Test
	void blockItemIsInItsOwnTabAndInFunctionalBlocksOnly() {
		CreativeModeTab own = PrilaZa.CREATIVE_TAB.get();
		assertEquals("Disenchanter 1 prilaza:disenchanter_block", own.getDisplayName() + " " + own.getIconItem());
		// Every tab except the mod's own and Functional Blocks must list nothing, so the block
		// item sits in exactly those two.
		Registry.builtIn(Registries.CREATIVE_MODE_TAB).listElements().forEach(tab -> assertEquals(
			tab.value() == own || tab.key() == CreativeModeTabs.FUNCTIONAL_BLOCKS ? "[1 prilaza:disenchanter_block]" : "[]", tab.value().getDisplayItems().toString()));
	}

	@Test
	void itemShowsTheBlockName() {
		assertEquals("Disenchanter", item("prilaza:disenchanter_block").getHoverName().getString());
	}

	@Test
	void usingTheBlockOpensTheMenuOnTheServerAndItsScreenOnTheClient() {
		DisenchanterScreen screen = open("");
		assertTrue(Launcher.render(screen, 0, 0).texts.containsAll(List.of("* Disenchanter *", "Place enchanted")));
		// Server and client each build their own DisenchanterMenu for the same position.
		assertNotSame(player.containerMenu, screen.getMenu());
		assertTrue(player.containerMenu.stillValid(player));
		assertEquals(POS, screen.getMenu().getBlockPos());
	}

	@Test
	void shiftClickMovesAStackIntoTheSlotAndBackToTheHotbarEnd() {
		player.getInventory().setItem(0, item("book"));
		DisenchanterScreen screen = open("");
		// (83, 210) lands on hotbar slot 0, drawn at (27, 204), once the screen's leftPos and
		// topPos are added; the book moves into input slot 0.
		assertTrue(click(screen, 83, 210, true) && input().equals("1 minecraft:book") && player.getInventory().getItem(0).isEmpty());
		// (103, 70) hits the input at (47, 64); moving out of slot 0 fills slots 1 to 36 from the
		// end, so the book lands in menu slot 36, which is inventory slot 8.
		assertTrue(click(screen, 103, 70, true) && input().equals("empty") && player.getInventory().getItem(8).is(Items.BOOK));
	}

	@Test
	void screenHasAButtonPerEnchantmentWithRomanLevelAndCostShowsWholeRowsOnlyAndKeepsTheHoverGlowAcrossTicks() {
		DisenchanterScreen screen = open("diamond_sword 1 sharpness 4 mending 1 looting 9 smite 11");
		// Costs 4 → 3, 1 → 1, 9 → 14 and 11 → 21 levels; level 11 prints in digits, and the fourth
		// row is hidden because only whole rows are shown.
		assertEquals("[Sharpness IV [3 levels], Mending I [1 level], Looting IX [14 levels], Smite 11 [21 levels] hidden]", buttons(screen));
		int[] glow = new int[6];
		for (int frame = 0; frame < 6; frame++) {
			if (frame == 3) screen.tick();
			// The mouse is over the first button while the red channel is sampled at (164, 65);
			// the tick before frame 3 must raise the glow, and frames with no tick between them
			// must leave it unchanged.
			glow[frame] = Launcher.render(screen, 170, 65).image.getRGB(164, 65) >> 16 & 0xFF;
		}
		assertTrue(glow[3] > glow[2] && glow[4] == glow[5]);
	}

	@Test
	void wheelAndThumbScrollTheListUntilTheThumbIsReleased() {
		DisenchanterScreen screen = open("diamond_sword 1 sharpness 5 unbreaking 3 mending 1 looting 3 smite 10");
		// At (100, 80) the wheel is outside the list and is ignored; at (200, 80) one notch
		// scrolls down and hides Sharpness.
		assertFalse(screen.mouseScrolled(100, 80, 0, -1));
		assertTrue(screen.mouseScrolled(200, 80, 0, -1));
		assertTrue(buttons(screen).startsWith("[Sharpness V [5 levels] hidden, Unbreaking III [2 levels], Mending I [1 level], Looting III [2 levels] hidden"));
		// Grabbing the thumb at (255, 76) and dragging it to y 200 scrolls to the bottom, which
		// shows the last three entries.
		assertTrue(click(screen, 255, 76, false) && screen.mouseDragged(new MouseButtonEvent(255, 200, 0, false), 0, 0));
		assertTrue(buttons(screen).endsWith("hidden, Mending I [1 level], Looting III [2 levels], Smite X [17 levels]]"));
		screen.mouseReleased(new MouseButtonEvent(0, 0, 0, false));
		// Once the thumb is released, a drag no longer scrolls and returns false.
		assertFalse(screen.mouseDragged(new MouseButtonEvent(255, 61, 0, false), 0, 0));
	}

	@Test
	void clickingAnEnchantmentMovesItOntoABookForLevelsAndTheLastBook() {
		player.experienceLevel = 7;
		player.getInventory().setItem(3, item("book"));
		// (170, 63) clicks the Sharpness V button, whose cost of 5 takes 7 levels down to 2.
		click(open("diamond_sword 1 sharpness 5 unbreaking 3 repair_cost 3"), 170, 63, false);
		assertEquals(2, player.experienceLevel);
		// The only book is used up, leaving ItemStack.EMPTY itself in its slot; the enchanted book
		// lands in slot 0.
		assertSame(ItemStack.EMPTY, player.getInventory().getItem(3));
		assertEquals("1 minecraft:enchanted_book {stored_enchantments={minecraft:sharpness 5}}", player.getInventory().getItem(0).toString());
		// Unbreaking stays on the sword and repair_cost drops from 3 to 2.
		assertEquals(item("diamond_sword 1 unbreaking 3 repair_cost 2").toString(), input());
	}

	@Test
	void syncRebuildsTheButtonsOfTheOpenScreenForItsPositionOnly() {
		DisenchanterScreen screen = open("diamond_sword 1 smite 1");
		screen.getMenu().slots.get(0).set(ItemStack.EMPTY);
		// A sync for another position must leave this screen alone, so it keeps its one button
		// even though the slot is now empty; the sync for POS then rebuilds it with none.
		ClientPacketHandlers.handleSyncDisenchanter(new BlockPos(1, 64, 0));
		assertEquals(1, screen.children().size());
		ClientPacketHandlers.handleSyncDisenchanter(POS);
		assertEquals(0, screen.children().size());
	}

	@Test
	void levelCostGrowsWithTheSquareOfTheLevelRoundedUpAndIsNeverBelowOne() {
		// The expected values fit ceil(level² / 6) with a floor of 1: 4 gives 16 / 6 = 2.67, which
		// rounds up to 3; 5 gives 25 / 6, so 5; 0 and −2 fall to 1.
		assertEquals(List.of(1, 2, 3, 5, 1, 1), IntStream.of(1, 3, 4, 5, 0, -2).map(DisenchantmentCosts::calculateLevelCost).boxed().toList());
	}

	@Test
	void blockDropsItselfWhenMinedWithAPickaxe() throws Exception {
		for (String data : List.of("prilaza/loot_table/blocks/disenchanter_block", "minecraft/tags/block/mineable/pickaxe")) {
			// The test checks only that the block's quoted id appears in the loot table and in the
			// pickaxe tag.
			assertTrue(new String(getClass().getResourceAsStream("/data/" + data + ".json").readAllBytes()).contains("\"prilaza:disenchanter_block\""));
		}
	}

	@Test
	void rejectedRemovalsChangeNoLevelsBooksOrItem() {
		player.experienceLevel = 1;
		player.getInventory().setItem(0, item("book"));
		// No disenchanter menu is open yet, so this removal must be refused.
		remove(POS, "mending");
		BlockPos other = new BlockPos(1, 64, 0);
		// A second block at x 1 gets a sword with Mending; opening POS afterwards makes POS the
		// player's menu.
		Launcher.use(player, other);
		player.containerMenu.slots.get(0).set(item("diamond_sword 1 mending 1"));
		DisenchanterScreen screen = open("diamond_sword 1 sharpness 5 mending 1");
		// Refused in turn: a position other than the open menu's, an enchantment the item lacks,
		// an unknown id, Sharpness V costing 5 with 1 level, and Mending costing 1 with 0 levels;
		// only the last two send a message.
		remove(other, "mending");
		remove(POS, "looting");
		remove(POS, "unknown");
		remove(POS, "sharpness");
		player.experienceLevel = 0;
		remove(POS, "mending");
		player.getInventory().setItem(0, ItemStack.EMPTY);
		// With no levels and no book, the message is about the book, so the book is checked before
		// the cost.
		remove(POS, "mending");
		assertEquals(item("diamond_sword 1 sharpness 5 mending 1").toString(), input());
		assertEquals("[This costs 5 levels of experience; you have 1., This costs 1 level of experience; you have 0., You need a book to hold the enchantment.]",
			player.messages.toString());
		player.getInventory().setItem(0, item("book"));
		// With the book back, an empty input and an unenchanted sword are both refused without a
		// message, so the count stays at 3.
		for (ItemStack input : List.of(ItemStack.EMPTY, item("diamond_sword"))) {
			screen.getMenu().slots.get(0).set(input);
			remove(POS, "mending");
		}
		assertTrue(Launcher.render(screen, 0, 0).texts.contains("no enchantments"));
		assertEquals("0 1 minecraft:book 3", player.experienceLevel + " " + player.getInventory().getItem(0) + " " + player.messages.size());
	}

	@Test
	void creativeCostsNoLevelsFullInventoryDropsTheBookAndRepairCostStaysAtZeroOrResets() {
		player.getAbilities().instabuild = true;
		player.getInventory().setItem(0, item("book 3"));
		// Slot 0 holds three books and slots 1 to 35 hold pickaxes, so no slot is free for the
		// enchanted book.
		IntStream.range(1, 36).forEach(slot -> player.getInventory().setItem(slot, item("diamond_pickaxe")));
		open("diamond_sword 1 smite 10 mending 1 repair_cost 0");
		remove(POS, "smite");
		// In creative no levels are taken and one of the three books is used; the enchanted book
		// drops at 0.5 65.0 0.5, the centre of POS's top face.
		assertEquals("0 2 [1 minecraft:enchanted_book {stored_enchantments={minecraft:smite 10}} at 0.5 65.0 0.5]",
			player.experienceLevel + " " + player.getInventory().getItem(0).getCount() + " " + player.level().entities);
		// Mending is still on the sword, so repair_cost 0 stays at 0.
		assertEquals(item("diamond_sword 1 mending 1 repair_cost 0").toString(), input());
		open("diamond_sword 1 mending 1 repair_cost 5");
		remove(POS, "mending");
		// Removing the last enchantment resets repair_cost 5 to 0.
		assertTrue(input().contains("repair_cost=0"));
	}
}
