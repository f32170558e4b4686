// Stand-in for the game's launcher and loader: loads the mod, makes a level with one player; as a program, the example (README).
package standin;

import java.io.*;
import java.lang.invoke.MethodHandles;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Pattern;
import java.util.stream.*;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
	private static IEventBus modBus;
	private static String modId;

	/** Loads the mod once; each call makes a new level and player. */
	public static synchronized ServerPlayer start() throws Exception {
		if (modBus == null) {
			loadMod();
		}
		Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
		// Only these five enchantments exist here, each named by a literal, title-cased word
		// rather than a translated description as in the game.
		for (String name : List.of("sharpness", "smite", "looting", "unbreaking", "mending")) {
			enchantments.register(Identifier.withDefaultNamespace(name), new Enchantment(Component.literal(name.substring(0, 1).toUpperCase() + name.substring(1))));
		}
		Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>(Registry.BUILT_IN);
		registries.put(Registries.ENCHANTMENT, enchantments);
		// The new player also becomes the client's player, so both sides share one object.
		return (ServerPlayer) (Minecraft.getInstance().player = new ServerPlayer(new Level(new RegistryAccess(registries))));
	}

	private static void loadMod() throws Exception {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		modBus = BusBuilder.builder().build();
		modId = Pattern.compile("modId=\"(.+?)\"").matcher(read("/META-INF/neoforge.mods.toml")).results().findFirst().orElseThrow().group(1);
		// Lang entries are read with a pattern match rather than a JSON parser, straight into the
		// shared translation table.
		Pattern.compile("\"(.*?)\": \"(.*?)\"").matcher(read("/assets/" + modId + "/lang/en_us.json")).results()
			.forEach(entry -> Component.LANGUAGE.put(entry.group(1), entry.group(2)));
		Path root = Path.of(Launcher.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				Class<?> type = Class.forName(root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", ""), false, Launcher.class.getClassLoader());
				Mod mod = type.getAnnotation(Mod.class);
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				if (mod != null && mod.value().equals(modId)) {
					// The mod class needs a public constructor taking just the event bus; the
					// game's loader also accepts other injected arguments.
					type.getConstructor(IEventBus.class).newInstance(modBus);
				}
				// Only subscribers listing the client side are registered, and all of them on the
				// mod bus.
				if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
					modBus.register(type);
				}
			}
		}
		MethodHandles.lookup().ensureInitialized(Items.class);
		Registry<CreativeModeTab> tabs = Registry.builtIn(Registries.CREATIVE_MODE_TAB);
		for (String tab : List.of("building_blocks", "functional_blocks")) {
			tabs.register(Identifier.withDefaultNamespace(tab), CreativeModeTab.builder().title(Component.translatable("itemGroup." + tab)));
		}
		// Fixed order: a block item's supplier calls its block holder's get, which throws unless
		// the block registry was posted first.
		post(Registries.BLOCK);
		post(Registries.ITEM);
		post(Registries.BLOCK_ENTITY_TYPE);
		post(Registries.MENU);
		post(Registries.CREATIVE_MODE_TAB);
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new RegisterMenuScreensEvent());
		// Each tab's own items are built before the mod's contents event appends to the same list.
		for (Holder.Reference<CreativeModeTab> tab : tabs.listElements()) {
			tab.value().buildContents();
			modBus.post(new BuildCreativeModeTabContentsEvent(tab.key(), tab.value()));
		}
	}

	private static <T> void post(ResourceKey<? extends Registry<T>> key) {
		modBus.post(new RegisterEvent(key, Registry.builtIn(key)));
	}

	private static String read(String resource) throws IOException {
		return new String(Launcher.class.getResourceAsStream(resource).readAllBytes());
	}

	public static void use(ServerPlayer player, BlockPos pos) {
		Level level = player.level();
		if (level.getBlockState(pos) == null) {
			level.setBlockAndUpdate(pos, Registry.builtIn(Registries.BLOCK).getValue(Identifier.fromNamespaceAndPath(modId, "disenchanter_block")).defaultBlockState());
		}
		level.getBlockState(pos).useWithoutItem(level, player, pos);
	}

	public static ItemStack stack(Level level, String spec) {
		String[] words = spec.split(" +");
		ItemStack stack = new ItemStack(Registry.builtIn(Registries.ITEM).getValue(Identifier.parse(words[0])), words.length > 1 ? Integer.parseInt(words[1]) : 1);
		for (int i = 2; i + 1 < words.length; i += 2) {
			int value = Integer.parseInt(words[i + 1]);
			if (words[i].equals("repair_cost")) {
				stack.set(DataComponents.REPAIR_COST, value);
			} else {
				Holder<Enchantment> enchantment = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.get(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(words[i]))).orElseThrow();
				EnchantmentHelper.updateEnchantments(stack, enchantments -> enchantments.set(enchantment, value));
			}
		}
		return stack;
	}

	public static GuiGraphicsExtractor render(Screen screen, int mouseX, int mouseY) {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(screen.width, screen.height);
		screen.extractRenderState(graphics, mouseX, mouseY, 0);
		return graphics;
	}

	public static void main(String[] args) throws Exception {
		ServerPlayer player = start();
		Level level = player.level();
		Registry.BUILT_IN.forEach((key, registry) -> registry.listElements().forEach(entry -> System.out.println("registered " + key.identifier().path() + " "
			+ entry.key().identifier())));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			String rest = line.replaceAll("#.*", "").trim();
			String[] words = (rest + " 0 0 0").split(" +");
			int[] number = Arrays.stream(words).mapToInt(word -> word.matches("-?\\d+") ? Integer.parseInt(word) : 0).toArray();
			Screen screen = Minecraft.getInstance().screen;
			System.out.println(words[0].isEmpty() ? line : "> " + line);
			switch (words[0]) {
				case "give" -> System.out.println(player.getInventory().add(stack(level, rest.substring(5))) ? "  given" : "  inventory full");
				case "levels" -> player.experienceLevel = number[1];
				case "creative" -> player.getAbilities().instabuild = words[1].equals("on");
				case "use" -> use(player, new BlockPos(number[1], number[2], number[3]));
				case "click" -> screen.mouseClicked(new MouseButtonEvent(number[1], number[2], 0, words[3].equals("shift")), false);
				case "drag" -> screen.mouseDragged(new MouseButtonEvent(number[1], number[2], 0, false), 0, 0);
				case "release" -> screen.mouseReleased(new MouseButtonEvent(number[1], number[2], 0, false));
				case "scroll" -> screen.mouseScrolled(number[1], number[2], 0, number[3]);
				case "tick" -> screen.tick();
				case "screenshot" -> ImageIO.write(render(screen, 0, 0).image, "png", new File(words[1]));
				case "show" -> {
					System.out.println("  levels " + player.experienceLevel + (player.getAbilities().instabuild ? ", creative" : "") + "\n  chat " + player.messages
						+ "\n  dropped " + level.entities + "\n  inventory" + IntStream.range(0, 36).mapToObj(slot -> slot + ": " + player.getInventory().getItem(slot)).filter(slot -> !slot.endsWith("empty")).toList());
					if (screen instanceof AbstractContainerScreen<?> containerScreen) {
						System.out.println("  slot: " + containerScreen.getMenu().slots.get(0).getItem() + "\n  text drawn: " + render(screen, 0, 0).texts);
						screen.children().forEach(button -> System.out.println("  button " + button.getMessage() + " at " + button.getX() + "," + button.getY() + (button.visible ? "" : " hidden")));
					}
				}
				case "" -> { }
				default -> System.out.println("  unknown action");
			}
		}
	}
}
