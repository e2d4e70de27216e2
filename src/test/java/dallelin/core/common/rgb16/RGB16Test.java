/*
 * Tests RGB16 colour values and the blocks, items, crafting, tooltips, rendering and Jade lines
 * built on them, on one ExampleHost shared by every test. Alex's client config is written before
 * the host starts; then Alex and Bea join, and Register runs on the server and each client. Each
 * check is a Function run on the server or a client thread, returning a string compared exactly.
 */
package dallelin.core.common.rgb16;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2580;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4970;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraft.class_7225;
import net.minecraft.class_897;
import net.minecraft.class_916;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import dallelin.core.client.ColorHandler;
import dallelin.core.client.RegistryHelperClient;
import dallelin.core.client.gui.EntityGuiItem;
import dallelin.core.common.block.IEnhancedRotation;
import dallelin.core.common.item.ItemWithTooltip;
import dallelin.core.common.item.ItemWrench;
import dallelin.core.common.setup.RegistryHelper;
import dallelin.core.common.tileentity.TileEntityExtendedRedstone;
import dallelin.core.internal.client.renderer.GuiItemRenderer;
import dallelin.core.self.Roster;
import dallelin.example.ExampleHost;
import dallelin.example.side.ServerSide;
import snownee.jade.Jade;

class RGB16Test
{
	static final class_2338 LAMP = new class_2338(5, 64, 5);
	static final class_2338 RED_LAMP = new class_2338(3, 64, 3);

	@TempDir
	static Path run;
	static ExampleHost host;

	/** Alex plays in RGB mode, Bea in RYB; the mod's content is on every side. */
	@BeforeAll
	static void start() throws Exception
	{
		// The file must exist before start so that Alex's client reads color_blend_mode=RGB. Bea,
		// with no file, is in RYB mode.
		Files.createDirectories(run.resolve("clients/Alex/config"));
		Files.writeString(run.resolve("clients/Alex/config/shetiphiancore-client.properties"), "color_blend_mode=RGB\n");
		host = new ExampleHost(run, line -> { });
		host.start();
		host.input("join Alex");
		host.input("join Bea");
		// Register only touches Content, whose static initializer registers the content on the
		// side running it. That is why it runs on the server and on each client.
		host.onServer(Register.class, null);
		host.onClient("Alex", Register.class, null);
		host.onClient("Bea", Register.class, null);
	}

	/** A mod's blocks: one facing a side, one that rotates itself with the context, one with extended power. */
	static class Facing extends class_2248
	{
		Facing() { super(class_4970.class_2251.method_9637()); }
		@Override
		protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(class_2741.field_12481); }
		@Override
		protected class_2680 method_9598(class_2680 state, class_2470 rotation) { return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481))); }
	}

	static class Gear extends Facing implements IEnhancedRotation
	{
		static class_1838 context;
		/**
		 * Keeps the context the wrench passes, so Wrench can check it is the same object. The
		 * state is returned unchanged.
		 */
		@Override
		public class_2680 rotate(class_2680 state, class_1936 world, class_2338 pos, class_2470 rotation, class_1838 context) { Gear.context = context; return state; }
	}

	static class Power extends class_2248 implements class_2343
	{
		Power() { super(class_4970.class_2251.method_9637()); }
		@Override
		public class_2586 method_10123(class_2338 pos, class_2680 state)
		{
			// Fixed values that JadeOptions shows as "Power: 7" and "Extended Power: 20".
			return new TileEntityExtendedRedstone(null, pos, state)
			{
				@Override public int getRSPower() { return 7; }
				@Override public int getExPower() { return 20; }
			};
		}
	}

	public static class Content
	{
		static final RegistryHelper REGISTRY = new RegistryHelper("testmod");
		/**
		 * The lamp item tints layer 1 only, and a fresh stack of it reads R:10-G:3-B:2.
		 */
		static final BlockRGB16 LAMP = REGISTRY.addBlock("lamp", new BlockRGB16(class_4970.class_2251.method_9637(), TileEntityRGB16::new), block -> new BlockItemRGB16(block, new class_1792.class_1793(), class_1767.field_7964).tint(1));
		static final BlockItemRGB16 LAMP_ITEM = (BlockItemRGB16) LAMP.method_8389();
		static final BlockItemRGB16 KEEPER = (BlockItemRGB16) REGISTRY.addBlock("keeper", new BlockRGB16(class_4970.class_2251.method_9637(), TileEntityRGB16::new), block -> new BlockItemRGB16(block, new class_1792.class_1793(), class_1767.field_7952)
		{
			@Override
			public double getDyeUseChance(class_1799 result, class_1799 dye, int dyeCounter) { return 0; }
		}).method_8389();
		static final class_1769 RED = REGISTRY.addItem("red_dye", new class_1769(class_1767.field_7964, new class_1792.class_1793()));
		static final class_2248 LOG = REGISTRY.addBlock("log", new Facing());
		static final class_2248 GEAR = REGISTRY.addBlock("gear", new Gear());
		static final class_2248 POWER = REGISTRY.addBlock("power", new Power());
		/**
		 * Tooltip text with "<br>" and a backslash-t. A client shows these as a line break and as
		 * four spaces.
		 */
		static final ItemWrench WRENCH = REGISTRY.addItem("wrench", new ItemWrench(new class_1792.class_1793()).tooltip("first<br>second", "shift\\tline"));
		static final ItemWithTooltip MANUAL = REGISTRY.addItem("manual", new ItemWithTooltip(new class_1792.class_1793(), "info.dallelin.holdshift"));
	}

	public static class Register implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			return Content.LAMP_ITEM.toString();
		}
	}

	static class_3222 player(String name)
	{
		return ServerSide.server().method_3760().method_14566(name);
	}

	static class_3965 hit(class_2338 pos)
	{
		return new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
	}

	static List<String> tooltip(class_1792 item)
	{
		List<class_2561> lines = new ArrayList<>();
		// Fills lines for a fresh stack. On the server the tooltips are empty, as Wrench's "[][]"
		// shows.
		item.method_7851(new class_1799(item), class_1792.class_9635.field_51353, lines, null);
		return lines.stream().map(class_2561::getString).toList();
	}

	@Test
	void colourMathsGivesIndexColourNamesNearestDyeAndChangesByDyes()
	{
		// The index packs one hex digit per channel: 15*256 + 8*16 + 1 = 3969. The colour
		// multiplies each channel by 17 (15 to ff, 8 to 88, 1 to 11) under a full alpha.
		RGB16 rgb16 = new RGB16(15, 8, 1);
		assertEquals(List.of(3969, 0xFFFF8811, "§c15§a8§91", "R:15-G:8-B:1"), List.of((int) rgb16.getIndex(), rgb16.getColor(), rgb16.getTooltip(), rgb16.valueString()));
		assertEquals(List.of(rgb16.getTooltip(), rgb16.getColor()), List.of(RGB16Helper.getTooltip(rgb16.getIndex()), RGB16Helper.getColor(rgb16.getIndex())));
		for (class_1767 dye : class_1767.values()) assertEquals(dye, new RGB16(dye).getDyeColor());
		assertEquals(RGB16Helper.getIndexFor(class_1767.field_7967), RGB16Helper.getIndexFor("Light Gray"));
		rgb16 = new RGB16(10, 12, 5);
		// The sums 18, 16, 5 come back as 15, 13, 2, each lowered by 3. Subtracting red then
		// removes its 10, 3, 2 to leave 5, 10, 0.
		rgb16.add(8, 4, 0);
		String added = rgb16.valueString();
		rgb16.subtract("red");
		String subtracted = rgb16.valueString();
		RGB16 white = new RGB16(15, 15, 15);
		// Blending white with red gives 14, 12, 12, the same colour the dye recipe makes from a
		// white lamp and red dye. add returns false for an Object argument.
		white.blend("red");
		assertEquals(List.of("R:15-G:13-B:2", "R:5-G:10-B:0", "R:14-G:12-B:12", false), List.of(added, subtracted, white.valueString(), rgb16.add(new Object())));
	}

	/** The player's recolor of 8, 8, 8 with red, not sneaking and sneaking, then one without a player. */
	public static class Recolor implements Function<Object, Object>
	{
		@Override
		public Object apply(Object name)
		{
			class_3222 player = player((String) name);
			List<String> out = new ArrayList<>();
			for (boolean sneaking : new boolean[] { false, true })
			{
				player.method_5660(sneaking);
				RGB16 rgb16 = new RGB16(8, 8, 8);
				// For Alex, 8, 8, 8 plus red's 10, 3, 2 is 18, 11, 10, lowered by 3 to 15, 8, 7.
				// Sneaking, Alex subtracts to -2, 5, 6, with the red channel held at 0. Bea blends
				// to 9, 7, 7 and, sneaking, is set to 10, 3, 2.
				out.add(rgb16.recolor(player, "red") + " " + rgb16.valueString());
			}
			player.method_5660(false);
			// Without a player the recolour returns false.
			out.add(String.valueOf(new RGB16(8, 8, 8).recolor(null, "red")));
			return out.toString();
		}
	}

	@Test
	void recolorAddsAndSubtractsInRgbModeAndBlendsAndSetsInRyb()
	{
		assertEquals("[true R:15-G:8-B:7, true R:0-G:5-B:6, false]", host.onServer(Recolor.class, "Alex"));
		assertEquals("[true R:9-G:7-B:7, true R:10-G:3-B:2, false]", host.onServer(Recolor.class, "Bea"));
	}

	/** Bea places a lamp coloured 1, 2, 3 and dyes it blue: its colour, map colour and beacon beam. */
	public static class PlaceLamp implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_3218 world = ServerSide.server().method_30002();
			class_3222 bea = player("Bea");
			class_1799 stack = new class_1799(Content.LAMP_ITEM);
			// The stack carries 1, 2, 3, which the block entity holds once Bea places the lamp.
			Content.LAMP_ITEM.setRGB16(stack, new RGB16(1, 2, 3));
			bea.method_6122(class_1268.field_5808, stack);
			String placed = Content.LAMP_ITEM.method_7884(new class_1838(bea, class_1268.field_5808, hit(LAMP))) + " " + ((TileEntityRGB16) world.method_8321(LAMP)).getRGB16(null).valueString();
			class_2680 state = world.method_8320(LAMP);
			// Bea's blue dye on 1, 2, 3 gives 2, 3, 5.
			boolean dyed = Content.LAMP.recolorBlock(state, world, LAMP, bea, class_1268.field_5808, class_2350.field_11036, null, "blue");
			RGB16 rgb16 = ((TileEntityRGB16) world.method_8321(LAMP)).getRGB16(null);
			// A beacon two blocks below is ticked once through the static method, with the lamp's
			// state. Its beam segment at index 1 takes the lamp's colour: 2*17, 3*17, 5*17 gives
			// 22, 33, 55 in hex.
			class_2580 beacon = new class_2580(LAMP.method_10069(0, -2, 0), state);
			class_2580.method_16896(world, LAMP.method_10069(0, -2, 0), state, beacon);
			// The block's map colour equals that of its RGB16's nearest dye. Recolouring the empty
			// spot above the lamp returns false.
			return placed + " " + dyed + " " + rgb16.valueString() + " " + (state.method_26205(world, LAMP) == rgb16.getDyeColor().method_7794()) + " " + Integer.toHexString(beacon.method_10937().get(1).method_10442()) + " " + Content.LAMP.recolorBlock(state, world, LAMP.method_10084(), bea, class_1268.field_5808, class_2350.field_11036, null, "blue");
		}
	}

	/** On Alex's client: the lamp's colour there, its tint, the stack picking it gives, and what Jade shows. */
	public static class SeeLamp implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_310 client = class_310.method_1551();
			// Colour handlers are registered on this client before the block tint is read. Tint
			// index 0 of the lamp gives ff223355 here, as on the beacon, so the client already has
			// the dyed 2, 3, 5.
			ColorHandler.colorize(Content.LAMP);
			new RegistryHelperClient("testmod").doRegistration();
			class_2680 state = client.field_1687.method_8320(LAMP);
			String seen = ((TileEntityRGB16) client.field_1687.method_8321(LAMP)).getRGB16(null).valueString() + " " + Integer.toHexString(ColorProviderRegistry.BLOCK.get(Content.LAMP).method_1697(state, client.field_1687, LAMP, 0));
			// Aims the client at the lamp for method_1511. The stack this puts in the main hand
			// keeps the lamp's colour, and the target is cleared after.
			client.field_1765 = hit(LAMP);
			client.method_1511();
			client.field_1765 = null;
			// Jade's line shows the channels and the index 2*256 + 3*16 + 5 = 565.
			return seen + " " + Content.LAMP_ITEM.getRGB16(client.field_1724.method_6047()).valueString() + " " + Jade.tooltip(client.field_1687, LAMP);
		}
	}

	@Test
	void placedLampTakesTheStacksColourAndDyeingItSyncsToClients()
	{
		assertEquals("field_5812 R:1-G:2-B:3 true R:2-G:3-B:5 true ff223355 false", host.onServer(PlaceLamp.class, null));
		assertEquals("R:2-G:3-B:5 ff223355 R:2-G:3-B:5 [§7RGB16: §c2§a3§95 §f[§7565§f]]", host.onClient("Alex", SeeLamp.class, null));
	}

	/** Bea places a lamp from a red stack; on the client, the colour of the lamp there. */
	public static class PlaceRed implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_3222 bea = player("Bea");
			bea.method_6122(class_1268.field_5808, new class_1799(Content.LAMP_ITEM));
			return Content.LAMP_ITEM.method_7884(new class_1838(bea, class_1268.field_5808, hit(RED_LAMP))).toString();
		}
	}

	public static class SeeRed implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			return ((TileEntityRGB16) class_310.method_1551().field_1687.method_8321(RED_LAMP)).getRGB16(null).valueString();
		}
	}

	@Test
	void lampPlacedFromARedStackIsRedOnTheClientsRightAfterThePlacing()
	{
		assertEquals("field_5812", host.onServer(PlaceRed.class, null));
		assertEquals("R:10-G:3-B:2", host.onClient("Alex", SeeRed.class, null));
	}

	/** A lamp stack's colour, its change, its tooltip, and its old data migrated when it is loaded (on the server only). */
	public static class LampStack implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_1799 stack = new class_1799(Content.LAMP_ITEM);
			// A fresh stack reads 10, 3, 2. Setting 1, 1, 1 returns true the first time and false
			// when the value does not change. The tooltip shows the channels with colour codes.
			List<Object> out = new ArrayList<>(List.of(Content.LAMP_ITEM.getRGB16(stack).valueString(), Content.LAMP_ITEM.setRGB16(stack, new RGB16(1, 1, 1)), Content.LAMP_ITEM.setRGB16(stack, new RGB16(1, 1, 1)), tooltip(Content.LAMP_ITEM)));
			class_2487 old = new class_2487();
			// Old-style data: the channels are packed into one short, 0x123 = 291, next to an
			// unrelated key.
			old.method_10575("rgb16", (short) 0x123);
			old.method_10569("other", 1);
			stack.method_57379(class_9334.field_49628, class_9279.method_57456(old));
			// argument is null on the server and non-null on Alex's client, which chooses the
			// registries that encode and decode the stack.
			class_7225.class_7874 registries = argument == null ? ServerSide.server().method_30611() : class_310.method_1551().field_1687.method_30349();
			// An encode and decode round trip. On the server, loading turns 0x123 into the colour
			// 1, 2, 3 and leaves only other:1. On the client the stack keeps 1, 1, 1 and
			// rgb16:291s stays.
			stack = class_1799.method_57360(registries, stack.method_57358(registries)).orElseThrow();
			out.add(Content.LAMP_ITEM.getRGB16(stack).valueString() + " " + stack.method_57824(class_9334.field_49628).method_57461());
			if (argument != null)
			{
				new RegistryHelperClient("testmod").doRegistration();
				stack = new class_1799(Content.LAMP_ITEM);
				// Tint index 0 gives -1, and index 1 gives ffaa3322 (10, 3, 2 times 17), the layer
				// set by tint(1).
				out.add(List.of(ColorProviderRegistry.ITEM.get(Content.LAMP_ITEM).method_1704(stack, 0), Integer.toHexString(ColorProviderRegistry.ITEM.get(Content.LAMP_ITEM).method_1704(stack, 1))));
			}
			return out.toString();
		}
	}

	@Test
	void lampStackHasItsColourTooltipAndTintAndMigratesOldDataWhenLoadedOnTheServer()
	{
		assertEquals("[R:10-G:3-B:2, true, false, [§c10§a3§92], R:1-G:2-B:3 {other:1}]", host.onServer(LampStack.class, null));
		assertEquals("[R:10-G:3-B:2, true, false, [§c10§a3§92], R:1-G:1-B:1 {rgb16:291s,other:1}, [-1, ffaa3322]]", host.onClient("Alex", LampStack.class, "tint"));
	}

	/** Alex's own crafting grid with the given items (l lamp, w white lamp, k white lamp that keeps its dyes, r red dye, x wrench, _ empty): the result taken, and the grid after. */
	public static class Crafting implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_3222 alex = player("Alex");
			// Slot 0 of the player's own container is the crafting result; slots 1 to 4 are its
			// 2x2 grid.
			class_1735 result = alex.field_7498.field_7761.get(0);
			List<String> out = new ArrayList<>();
			for (String grid : ((String) argument).split(" "))
			{
				for (int slot = 0; slot < 4; slot++)
				{
					// Every grid slot is set, with '_' past the end of the string, so each grid
					// starts from a clean state.
					char item = slot < grid.length() ? grid.charAt(slot) : '_';
					class_1799 stack = item == 'r' ? new class_1799(Content.RED) : item == 'x' ? new class_1799(Content.WRENCH) : item == 'k' ? new class_1799(Content.KEEPER) : item == '_' ? class_1799.field_8037 : new class_1799(Content.LAMP_ITEM);
					// 'w' is the lamp stack set to 15, 15, 15; 'l' keeps the default 10, 3, 2.
					if (item == 'w') Content.LAMP_ITEM.setRGB16(stack, new RGB16(15, 15, 15));
					alex.field_7498.field_7761.get(slot + 1).method_7673(stack);
				}
				if (!result.method_7681())
				{
					out.add("none");
					continue;
				}
				// Taking 1 and then calling method_7667 lets the crafting use up its ingredients,
				// or put kept dyes back, before the grid is read.
				class_1799 taken = result.method_7671(1);
				result.method_7667(alex, taken);
				out.add(((BlockItemRGB16) taken.method_7909()).getRGB16(taken).valueString() + " " + alex.field_7498.field_7761.subList(1, 5).stream().map(slot -> slot.method_7681() ? "r" : "_").reduce("", String::concat));
			}
			return out.toString();
		}
	}

	@Test
	void dyeRecipeFromItsFileRecoloursOneLampInThePlayersGridAndPutsKeptDyesBack()
	{
		// w_r gives white blended with red. lrr recolours a lamp with two dyes and uses both up. A
		// lone lamp, a lone dye, a wrench with dye, two lamps, or a wrench in the grid gives none.
		// The keeper gives the same colour but leaves its dye in place.
		assertEquals("[R:14-G:12-B:12 ____, R:10-G:3-B:2 ____, none, none, none, none, none, R:14-G:12-B:12 _r__]", host.onServer(Crafting.class, "w_r lrr w r xr wwr wrx kr"));
	}

	/** Alex uses the wrench on a log facing north, standing and sneaking, and on a gear; the wrench's tooltip on the server. */
	public static class Wrench implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_3218 world = ServerSide.server().method_30002();
			class_1657 alex = player("Alex");
			class_2338 pos = new class_2338(9, 64, 9);
			List<Object> out = new ArrayList<>();
			world.method_8501(pos, Content.LOG.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043));
			// Standing turns the log clockwise, north to east. Sneaking turns it back, east to
			// north, then north to west.
			for (boolean sneaking : new boolean[] { false, true, true })
			{
				alex.method_5660(sneaking);
				out.add(Content.WRENCH.method_7884(new class_1838(alex, class_1268.field_5808, hit(pos))) + " " + world.method_8320(pos).method_11654(class_2741.field_12481));
			}
			alex.method_5660(false);
			world.method_8501(pos, Content.GEAR.method_9564());
			class_1838 context = new class_1838(alex, class_1268.field_5808, hit(pos));
			// The gear's rotate gets the wrench's very context, and the wrench returns field_5811.
			out.add(Content.WRENCH.method_7884(context) + " " + (Gear.context == context) + " " + tooltip(Content.WRENCH) + tooltip(Content.MANUAL));
			return out.toString();
		}
	}

	/** Item tooltips on a client, without and with shift held. */
	public static class Tooltips implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			// Without shift, the wrench shows its two lines split at <br> plus the translated
			// hold-shift hint; the manual shows only the hint.
			List<Object> out = new ArrayList<>(List.of(tooltip(Content.WRENCH), tooltip(Content.MANUAL)));
			// shiftDown is static, so it is set only for the next tooltip and cleared again. With
			// it set, the wrench shows its second text.
			class_437.shiftDown = true;
			out.add(tooltip(Content.WRENCH));
			class_437.shiftDown = false;
			return out.toString();
		}
	}

	@Test
	void wrenchRotatesClockwiseOrBackWhenSneakingAndItemsShowTooltipsOnClients()
	{
		assertEquals("[field_5812 east, field_5812 north, field_5812 west, field_5811 true [][]]", host.onServer(Wrench.class, null));
		assertEquals("[[first, second, Hold Shift for more], [Hold Shift for more], [shift    line]]", host.onClient("Alex", Tooltips.class, null));
	}

	/** A gui item made through the Roster's type on a client: ticked, then drawn at two tick progresses by its renderer and by the plain item renderer. */
	public static class GuiItem implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_310 client = class_310.method_1551();
			EntityGuiItem item = new EntityGuiItem(client.field_1687, 1, 2, 3, new class_1799(Content.RED));
			// After one tick, method_6985 is still 0 and field_7203 is 0.0, the same as for the
			// item made fresh from the Roster's type.
			item.method_5773();
			EntityGuiItem made = (EntityGuiItem) Roster.Entity.GUI_ITEM.get().method_5883(client.field_1687);
			List<Object> out = new ArrayList<>(List.of(item.method_5864() == Roster.Entity.GUI_ITEM.get(), item.method_6985(), item.field_7203, made.field_7203, item.method_6983().method_7909() == Content.RED));
			@SuppressWarnings("unchecked")
			class_897<class_1542> renderer = (class_897<class_1542>) class_5619.method_32176(new class_5617.class_5618()).get(Roster.Entity.GUI_ITEM.get());
			for (class_897<class_1542> drawer : List.of(renderer, new class_916(new class_5617.class_5618())))
			{
				List<Float> heights = new ArrayList<>();
				for (float tickDelta : new float[] { 0.0F, 0.5F })
				{
					class_4597.class_4598 buffers = new class_4597.class_4598();
					// Each item is drawn at tick progress 0 and 0.5, and the y of the first vertex
					// in the first buffer drawn is compared. GuiItemRenderer gives the same height
					// both times; the plain class_916 renderer does not.
					drawer.method_3936(item, 0, tickDelta, new class_4587(), buffers, 0);
					heights.add(buffers.drawn.values().iterator().next().get(0).y());
				}
				out.add(drawer.getClass().getSimpleName() + " " + heights.get(0).equals(heights.get(1)));
			}
			return out.toString();
		}
	}

	@Test
	void guiItemNeverAgesOrBobsAndItsRendererKeepsItStill()
	{
		assertEquals("[true, 0, 0.0, 0.0, true, GuiItemRenderer true, class_916 false]", host.onClient("Alex", GuiItem.class, null));
	}

	/** On Alex's client: Jade's options, and what it shows of a block with extended power and of a lamp as the options are turned off one by one. */
	public static class JadeOptions implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_310 client = class_310.method_1551();
			class_2338 power = new class_2338(7, 64, 7);
			// Set directly in the client world: the power block and, above it, a lamp in its
			// default state, which Jade shows as 15, 15, 15, index 4095.
			client.field_1687.method_8501(power, Content.POWER.method_9564());
			client.field_1687.method_8501(power.method_10084(), Content.LAMP.method_9564());
			List<Object> out = new ArrayList<>(List.of(Jade.CONFIG.entrySet().stream().map(Object::toString).sorted().toList()));
			// null reads all lines with every option on. Each later option is turned off and stays
			// off, so lines drop out in turn: first Extended Power, then Power, then the lamp's
			// line.
			for (String option : new String[] { null, "shetiphiancore:hud.redstone", "minecraft:redstone", "shetiphiancore:hud.rgb16" })
			{
				if (option != null) Jade.CONFIG.put(class_2960.method_60654(option), false);
				List<String> lines = new ArrayList<>(Jade.tooltip(client.field_1687, power));
				lines.addAll(Jade.tooltip(client.field_1687, power.method_10084()));
				out.add(lines);
			}
			// Turns every option back on, so later checks see them all true.
			Jade.CONFIG.replaceAll((key, value) -> true);
			return out.toString();
		}
	}

	@Test
	void jadeShowsTheColourAndPowerLinesBehindTheirOptions()
	{
		String lamp = "§7RGB16: §c15§a15§915 §f[§74095§f]";
		assertEquals("[[minecraft:redstone=true, shetiphiancore:hud.redstone=true, shetiphiancore:hud.rgb16=true], [[minecraft:redstone]Power: §f7, [minecraft:redstone]Extended Power: §f20, " + lamp + "], [[minecraft:redstone]Power: §f7, " + lamp + "], [" + lamp + "], []]", host.onClient("Alex", JadeOptions.class, null));
	}
}
