/*
 * Starts one host before all tests, joins Alex, and checks that vanilla code calls the mod's hooks
 * and carries its data by running small Function classes inside that host. The areas covered are
 * bone meal and crafting events, block entity data, render data and sub-hits, axe stripping, loot
 * changes, plant types, points of interest, scroll handling, tool modes, and a block's own
 * particles, sounds, map colour, pick stack and beacon colour. Each Function is passed by class,
 * with one argument, to host.onServer or host.onClient, and the test compares what it returns.
 * Static fields such as BoneMeal.answer, Tool.LOG and Aware.handles hold values that listeners and
 * overrides read after apply sets them.
 */
package dallelin.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1743;
import net.minecraft.class_1752;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2195;
import net.minecraft.class_2211;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2266;
import net.minecraft.class_2279;
import net.minecraft.class_2283;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2356;
import net.minecraft.class_2378;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2498;
import net.minecraft.class_2513;
import net.minecraft.class_2523;
import net.minecraft.class_2580;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4538;
import net.minecraft.class_47;
import net.minecraft.class_4970;
import net.minecraft.class_52;
import net.minecraft.class_5819;
import net.minecraft.class_7477;
import net.minecraft.class_7923;
import net.minecraft.class_9779;

import dallelin.core.client.ClientAccessors;
import dallelin.core.client.events.BlockHighlightCallback;
import dallelin.core.common.IPlantable;
import dallelin.core.common.block.IBeaconBeamColorizer;
import dallelin.core.common.block.IExtendedAwarenessBlock;
import dallelin.core.common.events.BonemealCallback;
import dallelin.core.common.events.DamageSourcesCallback;
import dallelin.core.common.events.ModifyLootCallback;
import dallelin.core.common.events.PlayerCraftingCallback;
import dallelin.core.common.events.PlayerInputCallback;
import dallelin.core.common.inventory.InventoryInternal;
import dallelin.core.common.item.IToolMode;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.core.common.setup.RegistryHelper;
import dallelin.core.common.tileentity.IModAddedData;
import dallelin.core.internal.client.SPC_ExtraRenderData;
import dallelin.core.internal.client.SPC_SubHit;
import dallelin.core.mixins.SPC_AxeItem_Invoker;
import dallelin.example.ExampleHost;
import dallelin.example.side.ServerSide;

class MixinsTest
{
	@TempDir
	static Path run;
	static ExampleHost host;

	@BeforeAll
	static void start()
	{
		host = new ExampleHost(run, line -> { });
		host.start();
		// Alex must be online before any test, since alex() looks the player up by name each time
		// it is called.
		host.input("join Alex");
	}

	static class_1657 alex()
	{
		// Looks Alex up by name on the running server on every call; BoneMeal and Crafting both
		// reach his hand and identity through it.
		return ServerSide.server().method_3760().method_14566("Alex");
	}

	static class_2248 block(class_4970.class_2251 settings)
	{
		return new class_2248(settings);
	}

	/** A mod's crop: bone meal turns it into the grown block. */
	static class Sprout extends class_2248 implements class_2256
	{
		/**
		 * The block that growth should leave at the position; BoneMeal compares the block there
		 * with it to tell whether the sprout grew.
		 */
		static final class_2248 GROWN = block(class_4970.class_2251.method_9637());

		Sprout() { super(class_4970.class_2251.method_9637()); }
		/**
		 * Both checks answer true, so whenever bone meal reaches this block it grows; only the
		 * BonemealCallback answer can stop it.
		 */
		@Override
		public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state) { return true; }
		@Override
		public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) { return true; }
		@Override
		public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) { world.method_8501(pos, GROWN.method_9564()); }
	}

	public static class BoneMeal implements Function<Object, Object>
	{
		/**
		 * The listener reads this field on each event, and apply changes it before each use, so
		 * one registration covers all three cases.
		 */
		static class_1269 answer = class_1269.field_5811;

		@Override
		public Object apply(Object argument)
		{
			class_3218 world = ServerSide.server().method_30002();
			class_2338 pos = new class_2338(5, 64, 5);
			class_1752 boneMeal = new class_1752(new class_1792.class_1793());
			class_2248 sprout = new Sprout();
			List<String> out = new ArrayList<>();
			// The listener simply returns whatever answer holds at the moment the bone meal is
			// used.
			BonemealCallback.EVENT.register((state, level, at, stack) -> answer);
			// Five bone meal go in Alex's main hand, so the count after each use shows whether one
			// was taken.
			alex().method_6122(class_1268.field_5808, new class_1799(boneMeal, 5));
			// Expected per answer: field_5811 lets the sprout grow and takes one (5 to 4);
			// field_5812 comes back as the result and takes one without growth (4 to 3);
			// field_5814 gives field_5811 as the result and leaves the stack at 3.
			for (class_1269 result : new class_1269[] { class_1269.field_5811, class_1269.field_5812, class_1269.field_5814 })
			{
				answer = result;
				// Puts an ungrown sprout back so each case starts from the same block.
				world.method_8501(pos, sprout.method_9564());
				// Uses the bone meal on the top face of the block at pos, as Alex with the main
				// hand.
				class_1269 used = boneMeal.method_7884(new class_1838(alex(), class_1268.field_5808, new class_3965(new class_243(5, 65, 5), class_2350.field_11036, pos, false)));
				out.add(used + " " + alex().method_6047().method_7947() + " " + (world.method_8320(pos).method_26204() == Sprout.GROWN));
			}
			return out;
		}
	}

	@Test
	void boneMealGrowsUnlessAListenerAnswersAndAnAcceptingAnswerTakesOne()
	{
		assertEquals(List.of("field_5812 4 true", "field_5812 3 false", "field_5811 3 false"), host.onServer(BoneMeal.class, null));
	}

	/** A mod's crafting grid. */
	static class Grid extends InventoryInternal implements net.minecraft.class_8566
	{
		/**
		 * Four slots with no owner; the result slot below is built with this grid as its input,
		 * and the listener checks that it receives this same object.
		 */
		Grid() { super(null, "Grid", 4, "container.crafting"); }
	}

	public static class Crafting implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			List<String> out = new ArrayList<>();
			Grid grid = new Grid();
			class_1792 plank = new class_1792(new class_1792.class_1793());
			// Two planks go in the grid, and the result slot already holds the 4-plank output.
			grid.method_5447(0, new class_1799(plank, 2));
			InventoryInternal result = new InventoryInternal(null, "Result", 1, "container.result");
			result.method_5447(0, new class_1799(plank, 4));
			// Records whether the player is Alex, the crafted count, and whether the input is this
			// grid; it must fire exactly once.
			PlayerCraftingCallback.EVENT.register((player, stack, input) -> out.add("crafted " + (player == alex()) + " " + stack.method_7947() + " " + (input == grid)));
			class_1734 slot = new class_1734(alex(), grid, result, 0, 0, 0);
			// Takes the whole 4-plank stack out of the result slot.
			class_1799 taken = slot.method_7671(64);
			// The take hook is called twice with the same stack, yet only one crafted line is
			// expected; the grid's 2 planks end at 0.
			slot.method_7667(alex(), taken);
			slot.method_7667(alex(), taken);
			// Expected 4 false 0 false: the taken stack keeps its 4, the result slot holds
			// nothing, grid slot 0 holds none, and method_7680 answers false for the taken stack.
			out.add(taken.method_7947() + " " + slot.method_7681() + " " + grid.method_5438(0).method_7947() + " " + slot.method_7680(taken));
			return out;
		}
	}

	@Test
	void takingACraftedResultTellsTheListenersOnce()
	{
		assertEquals(List.of("crafted true 4 true", "4 false 0 false"), host.onServer(Crafting.class, null));
	}

	/** A mod's block entity. */
	static class Tile extends class_2586
	{
		/**
		 * Registered under testmod:tile when the class is first used, with an empty set of blocks,
		 * so this happens only once per class loader.
		 */
		static final class_2591<Tile> TYPE = class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("testmod", "tile"), new class_2591<>(Tile::new, Set.of(), null));

		Tile(class_2338 pos, class_2680 state) { super(TYPE, pos, state); }
	}

	public static class Vanilla implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			List<String> out = new ArrayList<>();
			class_3218 world = ServerSide.server().method_30002();
			// Fires when a server world is built; the listener checks that it receives the same
			// damage type registry the existing world holds.
			DamageSourcesCallback.EVENT.register(registry -> out.add("damage " + registry + " " + (registry == world.method_30349().method_30530(registry.method_30517()))));
			// Builds a second world from the directory passed as the argument only to trigger the
			// callback; the object is not kept.
			new class_3218(ServerSide.server(), new File(argument.toString()));

			Tile tile = new Tile(class_2338.field_10980, class_2246.field_10124.method_9564());
			// The NBT of a block entity with nothing added, expected to have no ModAddedData key.
			class_2487 plain = tile.method_38242(world.method_30349());
			((IModAddedData) tile).getModAddedData().method_10569("charge", 7);
			// Round trip: after charge 7 is put in the tile's mod data, the NBT written from the
			// tile must bring it back in loaded's mod data.
			Tile loaded = new Tile(class_2338.field_10980, class_2246.field_10124.method_9564());
			loaded.method_58690(tile.method_38242(world.method_30349()), world.method_30349());
			// The same round trip with charge 5 for TileEntityRGB16, so the mod's own block entity
			// class keeps the added data too.
			TileEntityRGB16 lamp = new TileEntityRGB16(class_2338.field_10980, class_2246.field_10124.method_9564());
			((IModAddedData) lamp).getModAddedData().method_10569("charge", 5);
			TileEntityRGB16 lampLoaded = new TileEntityRGB16(class_2338.field_10980, class_2246.field_10124.method_9564());
			lampLoaded.method_58690(lamp.method_38242(world.method_30349()), world.method_30349());
			// Expected false 7 5.
			out.add(plain.method_10545("ModAddedData") + " " + ((IModAddedData) loaded).getModAddedData().method_10550("charge") + " " + ((IModAddedData) lampLoaded).getModAddedData().method_10550("charge"));

			// The data is set on one default state and read back from a fresh method_9564 call, so
			// getting model data back shows that both calls give the same state object.
			class_2680 state = class_2246.field_10124.method_9564();
			((SPC_ExtraRenderData) (Object) state).setRenderData("model data");
			// A new hit result starts with sub-hit -1 until it is set, and then reads back 3.
			SPC_SubHit hit = (SPC_SubHit) new class_3965(new class_243(0, 0, 0), class_2350.field_11036, class_2338.field_10980, false);
			int before = hit.getSubHit();
			hit.setSubHit(3);
			out.add(((SPC_ExtraRenderData) (Object) class_2246.field_10124.method_9564()).getRenderData() + " " + before + " " + hit.getSubHit());

			class_1743 axe = new class_1743(new class_1792.class_1793());
			// Expected true false: the axe maps field_10431 to a state of field_10519, and gives
			// no stripped state at all for field_10124.
			out.add(((SPC_AxeItem_Invoker) axe).invokeGetStrippedState(class_2246.field_10431.method_9564()).map(stripped -> stripped.method_26204() == class_2246.field_10519).orElse(false) + " " + ((SPC_AxeItem_Invoker) axe).invokeGetStrippedState(class_2246.field_10124.method_9564()).isPresent());

			// A loot table that yields one axe stack of count 1.
			class_52 table = new class_52(List.of(new class_1799(axe, 1)));
			// The listener appends a stack sized loot.size(), plus 1 when the context's world is
			// this world; with one stack already there that is 1 + 1 = 2, so the counts read [1,
			// 2].
			ModifyLootCallback.EVENT.register((loot, context) -> loot.add(new class_1799(axe, loot.size() + (context.method_299() == world ? 1 : 0))));
			out.add(table.method_51878(new class_47(world)).stream().map(stack -> stack.method_7947()).toList().toString());
			return out;
		}
	}

	@Test
	void vanillaClassesCarryTheModsDataAndFireItsEvents()
	{
		assertEquals(List.of("damage Registry[minecraft:damage_type] true", "false 7 5", "model data -1 3", "true false", "[1, 2]"), host.onServer(Vanilla.class, run.resolve("other").toString()));
	}

	public static class Plants implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_3218 world = ServerSide.server().method_30002();
			class_4970.class_2251 settings = class_4970.class_2251.method_9637();
			List<String> out = new ArrayList<>();
			// Nine vanilla plant blocks whose types are expected in list order: CROP three times,
			// then BEACH, DESERT, END twice and PLAINS twice.
			for (class_2248 plant : List.of(new class_2302(settings), new class_2513(settings), new class_2195(settings), new class_2523(settings), new class_2266(settings), new class_2279(settings), new class_2283(settings), new class_2211(settings), new class_2356(settings)))
			{
				out.add(((IPlantable) plant).getPlantType(world, class_2338.field_10980).toString());
			}
			class_2302 crop = new class_2302(settings);
			class_2338 pos = new class_2338(9, 64, 9);
			world.method_8501(pos, crop.method_9564());
			// getPlant on the crop placed at pos gives exactly its default state.
			class_2680 placed = ((IPlantable) crop).getPlant(world, pos);
			// A second crop instance asked about the same position gets a state whose block is not
			// the placed crop, so the answer depends on which block is asked.
			class_2680 other = ((IPlantable) new class_2302(settings)).getPlant(world, pos);
			out.add((placed == crop.method_9564()) + " " + (other.method_26204() != crop));
			return out;
		}
	}

	@Test
	void vanillaPlantsArePlantableWithTheirTypes()
	{
		// Inside the host each vanilla plant answers as an IPlantable, which the direct check just
		// after contrasts.
		assertEquals(List.of("CROP", "CROP", "CROP", "BEACH", "DESERT", "END", "END", "PLAINS", "PLAINS", "true true"), host.onServer(Plants.class, null));
		// In the test's own class loader nothing applies the mixins: a vanilla plant is no IPlantable there
		assertFalse(new class_2302(class_4970.class_2251.method_9637()) instanceof IPlantable);
	}

	public static class PointOfInterest implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			RegistryHelper helper = new RegistryHelper("testmod");
			class_2248 altar = block(class_4970.class_2251.method_9637());
			// The argument is appended to both names so the ids stay new, and both POIs list the
			// altar's default state.
			var first = helper.addPOI("altar" + argument, 1, 1, altar.method_9564());
			var second = helper.addPOI("shrine" + argument, 1, 1, altar.method_9564());
			// The state lookup must still name the first POI after the second one is registered
			// with the same state.
			String kept = class_7477.method_43989(altar.method_9564()).map(entry -> entry.method_40225(first.getFirst())).orElse(false).toString();
			// With true, the second POI takes the state, so the lookup now answers shrine; the
			// expected result is true true.
			helper.addStatesToPOI(second.getFirst(), Set.of(altar.method_9564()), true);
			return kept + " " + class_7477.method_43989(altar.method_9564()).map(entry -> entry.method_40225(second.getFirst())).orElse(false);
		}
	}

	@Test
	void pointOfInterestStatesAreAddedThroughTheAccessor()
	{
		assertEquals("true true", host.onServer(PointOfInterest.class, "1"));
	}

	public static class Client implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_310 client = class_310.method_1551();
			List<String> out = new ArrayList<>();
			// Both accessors must give the same non-null item colours.
			out.add(String.valueOf(ClientAccessors.getItemColors() != null && ClientAccessors.getItemColors() == ClientAccessors.getItemColors(client)));
			// The listener gets the vertical amount before the horizontal one and cancels the
			// scroll while the player sneaks; it also checks that the mouse passed in is the
			// client's own.
			PlayerInputCallback.Mouse.SCROLL.register((minecraft, mouse, y, x, cancelled) -> { out.add("scroll " + y + " " + (mouse == minecraft.field_1729)); return minecraft.field_1724.method_5715(); });
			// Not sneaking: this scroll goes through and moves the hotbar.
			client.field_1729.method_1598(0, 0, -1);
			client.field_1724.method_5660(true);
			// Sneaking: the listener cancels, so the selected slot stays where the first scroll
			// put it, expected to be 1.
			client.field_1729.method_1598(0, 0, 1);
			out.add(String.valueOf(client.field_1724.method_31548().field_7545));
			return out;
		}
	}

	@Test
	void clientReadsItsItemColorsAndAListenerMayCancelAScroll()
	{
		assertEquals(List.of("true", "scroll -1.0 true", "scroll 1.0 true", "1"), host.onClient("Alex", Client.class, null));
	}

	/** A mod's tool with modes. */
	static class Tool extends class_1792 implements IToolMode
	{
		/**
		 * Filled by changeMode on the server side and read back through Wheel called with a null
		 * argument.
		 */
		static final List<String> LOG = new ArrayList<>();

		Tool() { super(new class_1792.class_1793()); }
		/**
		 * Logs the player's name and direction, then answers true to tell the caller the scroll
		 * was used.
		 */
		@Override
		public boolean changeMode(class_1657 player, class_1799 stack, boolean backward) { LOG.add(player.method_7334().getName() + (backward ? " backward" : " forward")); return true; }
	}

	public static class Wheel implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			// With null it only hands back the log, which is how the test reads through onServer
			// what the server side recorded.
			if (argument == null) return Tool.LOG;
			class_1657 player = class_310.method_1551().field_1724;
			// The client's own Tool in the main hand; HoldTool gives the server's Alex his own
			// copy.
			player.method_6122(class_1268.field_5808, new class_1799(new Tool()));
			player.method_5660((Boolean) argument);
			int before = player.method_31548().field_7545;
			class_310.method_1551().field_1729.method_1598(0, 0, -1);
			// When sneaking, scrolls back the other way, so the log should gain backward and then
			// forward.
			if (player.method_5715()) class_310.method_1551().field_1729.method_1598(0, 0, 1);
			// floorMod keeps the change in 0 to 8 across the wrap: going from slot 8 to slot 0
			// gives floorMod(-8, 9) = 1.
			return Math.floorMod(player.method_31548().field_7545 - before, 9);
		}
	}

	public static class HoldTool implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			alex().method_6122(class_1268.field_5808, new class_1799(new Tool()));
			return null;
		}
	}

	@Test
	void sneakingWheelTurnsTheToolsModeInsteadOfTheHotbar()
	{
		// The server-side Alex must hold a Tool too, since changeMode runs and logs there.
		host.onServer(HoldTool.class, null);
		// Sneaking: both scrolls turn the tool, the hotbar moves by 0, and the server logs Alex
		// backward then Alex forward.
		assertEquals(0, host.onClient("Alex", Wheel.class, true));
		assertEquals(List.of("Alex backward", "Alex forward"), host.onServer(Wheel.class, null));
		// Not sneaking: the scroll moves the hotbar by one slot, and the log stays as it was.
		assertEquals(1, host.onClient("Alex", Wheel.class, false));
		assertEquals(List.of("Alex backward", "Alex forward"), host.onServer(Wheel.class, null));
	}

	/** A mod's block that makes its own particles, colours, pick stack, sounds and beacon beam colour while it handles them. */
	static class Aware extends class_2248 implements IExtendedAwarenessBlock, IBeaconBeamColorizer
	{
		/**
		 * The sound a handling Aware block answers with; its path, step, shows in the sound list.
		 */
		static final class_3414 STEP = class_3414.method_47908(class_2960.method_60655("testmod", "step"));
		/**
		 * Set from each Function's argument before the block is used; when false every hook
		 * declines, so vanilla behaviour shows.
		 */
		static boolean handles;

		/**
		 * The block's own settings give map colour field_16023 and a sound group whose sound is
		 * expected to print as block.wooden_door.open when the block does not handle sound.
		 */
		Aware() { super(class_4970.class_2251.method_9637().method_22488().method_31710(class_3620.field_16023).method_9626(new class_2498(1, 1, null, class_3417.field_14664, null, null, null))); }

		@Override
		public boolean addDestroyParticles(class_2680 state, class_1937 level, class_2338 pos, class_3965 hit, Object particleEngine) { return handles; }
		@Override
		public boolean addHitParticles(class_2680 state, class_1937 level, class_2338 pos, class_3965 hit, Object particleEngine) { return handles && hit.method_17780() == class_2350.field_11036; }
		/**
		 * Handles landing only when vanilla passes 4 particles, which the test expects after
		 * Walker.land.
		 */
		@Override
		public boolean addLandingParticles(class_2680 state, class_3218 level, class_2338 pos, class_1309 entity, int numberOfParticles) { return handles && numberOfParticles == 4; }
		@Override
		public boolean addRunningParticles(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity) { return handles; }
		/**
		 * Gives null when not handling, and the map colour then stays the block's own field_16023.
		 */
		@Override
		public class_3620 getMapColor(class_2680 state, class_1922 level, class_2338 pos) { return handles ? class_3620.field_16008 : null; }
		@Override
		public class_1799 getPickBlock(class_2680 state, class_4538 level, class_2338 pos, class_1657 player, class_239 target) { return handles ? new class_1799(new class_1792(new class_1792.class_1793()), 7) : IExtendedAwarenessBlock.super.getPickBlock(state, level, pos, player, target); }
		@Override
		public class_2498 getSound(class_2680 state, class_4538 level, class_2338 pos, class_1297 entity) { return handles ? new class_2498(1, 1, null, STEP, null, null, null) : IExtendedAwarenessBlock.super.getSound(state, level, pos, entity); }
		/**
		 * The beam colour is the height above the beacon: placed 3 blocks up it gives 67 - 64 = 3,
		 * whatever handles holds.
		 */
		@Override
		public int getBeaconBeamColor(class_2680 state, class_4538 level, class_2338 pos, class_2338 beacon) { return pos.method_10264() - beacon.method_10264(); }
		/**
		 * The item used for the pick stack when the block does not handle it; that stack is
		 * expected with count 1.
		 */
		@Override
		public class_1792 method_8389() { return new class_1792(new class_1792.class_1793()); }
	}

	/** A mod's entity that lands and steps. */
	static class Walker extends class_1309
	{
		Walker(class_1937 world) { super(null, world); }

		/**
		 * Sets field_6017 to 4 and calls method_5623 with true on the given state; the output
		 * expects field_6017 to read 0.0 afterwards.
		 */
		void land(class_2680 state) { this.field_6017 = 4; this.method_5623(0, true, state, class_2338.field_10980); }
		/**
		 * Makes a step sound for the given state at the origin.
		 */
		void step(class_2680 state) { this.method_5712(class_2338.field_10980, state); }
	}

	public static class ServerHooks implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			Aware.handles = (Boolean) argument;
			class_3218 world = ServerSide.server().method_30002();
			class_2680 aware = new Aware().method_9564();
			class_2680 stone = block(class_4970.class_2251.method_9637().method_9626(new class_2498(1, 1, null, class_3417.field_14541, null, null, null))).method_9564();
			Walker walker = new Walker(world);
			// The particle and sound lists are read as differences and as the last two entries, so
			// earlier entries do not matter.
			int before = world.particles.size();
			walker.land(aware);
			walker.step(aware);
			walker.step(stone);
			// Vanilla adds one landing particle entry and the handling block none; the last two
			// sounds are the Aware step and the stone step.
			String landed = (world.particles.size() - before) + " " + walker.field_6017 + " " + world.sounds.subList(world.sounds.size() - 2, world.sounds.size()).stream().map(sound -> sound.method_14833().method_12832()).toList() + " " + (aware.method_26205(world, class_2338.field_10980) == class_3620.field_16023);
			class_2338 beacon = new class_2338(20, 64, 20);
			// The Aware block goes 3 above the beacon, with nothing else in the column.
			world.method_8501(beacon.method_10069(0, 3, 0), aware);
			class_2580 entity = new class_2580(beacon, class_2246.field_10124.method_9564());
			class_2580.method_16896(world, beacon, class_2246.field_10124.method_9564(), entity);
			// Expected [-1x2, 3x253]: a colour -1 segment 2 high, then the Aware block's colour 3
			// for 253 blocks.
			String beam = entity.method_10937().stream().map(segment -> segment.method_10442() + "x" + segment.method_10444()).toList().toString();
			// Stone 5 above the beacon blocks the beam, so the recomputed segment list printed
			// last is empty.
			world.method_8501(beacon.method_10069(0, 5, 0), stone);
			class_2580.method_16896(world, beacon, class_2246.field_10124.method_9564(), entity);
			// Removes the stone again so a later run finds the column open; the Aware block is
			// placed anew on each run.
			world.method_8501(beacon.method_10069(0, 5, 0), class_2246.field_10124.method_9564());
			return landed + " " + beam + " " + entity.method_10937();
		}
	}

	public static class ClientHooks implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			Aware.handles = (Boolean) argument;
			class_310 client = class_310.method_1551();
			class_2680 aware = new Aware().method_9564();
			class_2338 pos = new class_2338(0, 63, 0);
			// The Aware block goes under the player, who is then set on top of it at y 64.
			client.field_1687.method_8501(pos, aware);
			client.field_1724.method_5814(0.5, 64, 0.5);
			// Cleared so the count at the end holds only this run's particles.
			client.field_1713.particles.clear();
			// One destroy effect and two hit effects, on the top and north faces; a handling block
			// declines only the north one.
			client.field_1713.method_3497(pos, aware);
			client.field_1713.method_3498(pos, class_2350.field_11036);
			client.field_1713.method_3498(pos, class_2350.field_11043);
			// Sprinting over the block and ticking gives a running particle unless the block
			// handles it.
			client.field_1724.method_5728(true);
			client.field_1724.method_5670();
			// Aims at the block so that the pick below and the first outline have a target.
			client.field_1765 = new class_3965(new class_243(0.5, 64, 0.5), class_2350.field_11036, pos, false);
			// Pick-block puts 1 of the block's item in hand, or the 7-stack that getPickBlock
			// returns when the block handles it.
			client.method_1511();
			List<Object> seen = new ArrayList<>();
			// Only the handling run registers a listener, and nothing unregisters it, so that run
			// has to come after the non-handling one.
			if (Aware.handles) BlockHighlightCallback.EVENT.register((target, matrix, buffers, camera, delta) -> seen.addAll(List.of(target, matrix, buffers, camera, delta)));
			class_4184 camera = new class_4184();
			class_9779 delta = new class_9779() { };
			// Three renders: with outline and a target, without outline, and with no target; seen
			// is expected to hold 5 values, one call's worth.
			client.field_1769.method_22710(delta, true, camera);
			client.field_1769.method_22710(delta, false, camera);
			client.field_1765 = null;
			client.field_1769.method_22710(delta, true, camera);
			// Reports particles, held count, outlines, listener values, and whether the camera and
			// delta reached the listener unchanged.
			return client.field_1713.particles.size() + " " + client.field_1724.method_6047().method_7947() + " " + client.field_1769.outlines.size() + " " + seen.size() + " " + (seen.size() > 3 && seen.get(3) == camera && seen.get(4) == delta);
		}
	}

	@Test
	void blocksHandleTheirParticlesColoursPickStackSoundsAndBeamWhereVanillaAsksThem()
	{
		// The beam is the same in both runs, since getBeaconBeamColor ignores handles; only
		// particles, the first sound and the map colour change.
		assertEquals("1 0.0 [block.wooden_door.open, block.wooden_door.close] true [-1x2, 3x253] []", host.onServer(ServerHooks.class, false));
		assertEquals("0 0.0 [step, block.wooden_door.close] false [-1x2, 3x253] []", host.onServer(ServerHooks.class, true));
		// Without handling: 4 particles (destroy, two hits, running) and the 1-item stack; with
		// handling only the north hit particle remains and the stack holds 7.
		assertEquals("4 1 1 0 false", host.onClient("Alex", ClientHooks.class, false));
		assertEquals("1 7 2 5 true", host.onClient("Alex", ClientHooks.class, true));
	}
}
