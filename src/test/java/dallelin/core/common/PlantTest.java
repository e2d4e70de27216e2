/*
 * Starts one ExampleHost for the class, then runs each check as a Function on its server through
 * onServer, passing the class and an argument and comparing the returned text with the expected
 * text. Content registers test blocks and items under the testmod namespace and binds fluid and
 * item tags by hand in its static initializer, which runs the first time one of its fields is
 * read. Sustain drives ISoil.canBlockSustainPlant across plant types and neighbours, Tags
 * exercises TagHelper's key cache and lookups, and VanillaSoils checks the tags the server loaded
 * at start.
 */
package dallelin.core.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2266;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import dallelin.example.ExampleHost;
import dallelin.example.side.ServerSide;

class PlantTest
{
	@TempDir
	static Path run;
	static ExampleHost host;

	@BeforeAll
	static void start()
	{
		host = new ExampleHost(run, line -> { });
		// Started once for the whole class, and every onServer call below needs the host already
		// running.
		host.start();
	}

	/** A block whose fluid is the given one, as water and lava are. */
	static class FluidBlock extends class_2248
	{
		final class_3611 fluid;

		FluidBlock(class_3611 fluid)
		{
			super(class_4970.class_2251.method_9637().method_9634());
			this.fluid = fluid;
		}

		/**
		 * Ignores the state and always returns the stored fluid's method_15785 result, so WATER
		 * and LAVA report the fluids that Content binds to the fluid tags.
		 */
		@Override
		protected class_3610 method_9545(class_2680 state) { return this.fluid.method_15785(); }
	}

	/** A mod's soil that sustains crops only. */
	static class Soil extends class_2248 implements ISoil
	{
		Soil() { super(class_4970.class_2251.method_9637()); }

		/**
		 * Decides from the plant type alone: the result is true only for CROP, whatever the state,
		 * position or facing. So the reed in Sustain is never sustained here, while Crop is.
		 */
		@Override
		public boolean canSustainPlant(class_2680 state, class_1922 world, class_2338 pos, class_2350 facing, IPlantable plantable) { return plantable.getPlantType(world, pos) == IPlantable.Type.CROP; }
	}

	/** A mod's crop and cactus. */
	static class Crop extends class_2302 implements IPlantable
	{
		Crop() { super(class_4970.class_2251.method_9637()); }
		/**
		 * Only getPlant is overridden, yet the first Sustain line expects CROP from this class's
		 * getPlantType.
		 */
		@Override
		public class_2680 getPlant(class_1922 world, class_2338 pos) { return this.method_9564(); }
	}

	static class Cactus extends class_2266 implements IPlantable
	{
		Cactus() { super(class_4970.class_2251.method_9637()); }
		@Override
		public class_2680 getPlant(class_1922 world, class_2338 pos) { return this.method_9564(); }
	}

	static class Content
	{
		static final class_2248 MOSS = block("moss", new class_2248(class_4970.class_2251.method_9637().method_9634()));
		static final class_2248 STONE = block("stone", new class_2248(class_4970.class_2251.method_9637()));
		static final class_2248 SOIL = block("soil", new Soil());
		static final class_2248 WATER = block("water", new FluidBlock(class_3612.field_15910));
		static final class_2248 LAVA = block("lava", new FluidBlock(class_3612.field_15908));
		static final class_1792 RUBY = item("ruby");
		static final class_1792 SAPPHIRE = item("sapphire");

		static
		{
			// Binds class_3486.field_15517 to the fluid WATER holds and class_3486.field_15518 to
			// LAVA's fluid, each passed as a registry holder from entry.
			class_7923.field_41173.method_40257(Map.of(class_3486.field_15517, List.of(entry(class_7923.field_41173, class_3612.field_15910)), class_3486.field_15518, List.of(entry(class_7923.field_41173, class_3612.field_15908))));
			// c:gems gets ruby and sapphire, and c:red gets only ruby. Tags relies on this split:
			// getTags(RUBY) gives [c:gems, c:red], and sapphire fails c:red.
			class_7923.field_41178.method_40257(Map.of(TagHelper.getItemTagKey("c:gems"), List.of(entry(class_7923.field_41178, RUBY), entry(class_7923.field_41178, SAPPHIRE)), TagHelper.getItemTagKey("c:red"), List.of(entry(class_7923.field_41178, RUBY))));
		}

		static class_2248 block(String id, class_2248 block)
		{
			// Registers under testmod:<id> and returns what method_10230 hands back, which the
			// Content fields keep.
			return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("testmod", id), block);
		}

		static class_1792 item(String id)
		{
			return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("testmod", id), new class_1792(new class_1792.class_1793()));
		}

		static <T> class_6880<T> entry(class_2378<T> registry, T value)
		{
			return registry.method_47983(value);
		}
	}

	/**
	 * Public and static with no constructor arguments, because onServer receives the class, not an
	 * instance.
	 */
	public static class Sustain implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_3218 world = ServerSide.server().method_30002();
			class_2338 soil = new class_2338(0, 64, 0);
			// Implements only getPlant, so its plant type is the interface default, which the
			// expected output shows as PLAINS.
			IPlantable flower = (w, pos) -> null;
			IPlantable reed = new IPlantable()
			{
				@Override
				public class_2680 getPlant(class_1922 w, class_2338 pos) { return null; }
				// Uses Enum.valueOf on the argument, so the string passed to onServer picks the
				// type, and an unknown name throws IllegalArgumentException.
				@Override
				public Type getPlantType(class_1922 w, class_2338 pos) { return Type.valueOf(argument.toString()); }
			};
			List<Object> out = new ArrayList<>();
			out.add(flower.getPlantType(world, soil) + " " + new Crop().getPlantType(world, soil) + " " + new Cactus().getPlantType(world, soil));
			// The order matches the seven rows of the expected strings, with one run of three
			// booleans per block.
			for (class_2248 block : List.of(class_2246.field_10566, class_2246.field_10102, Content.MOSS, Content.STONE, Content.SOIL, Content.WATER, Content.LAVA))
			{
				// The block under test goes at soil, and the neighbour at soil.method_10078() is
				// reset before each check because the answer can depend on it. With BEACH, the
				// first block gives false beside class_2246.field_10124 and true beside WATER or
				// class_2246.field_10110.
				world.method_8501(soil, block.method_9564());
				world.method_8501(soil.method_10078(), class_2246.field_10124.method_9564());
				boolean dry = ISoil.canBlockSustainPlant(block.method_9564(), world, soil, class_2350.field_11036, reed);
				world.method_8501(soil.method_10078(), Content.WATER.method_9564());
				boolean wet = ISoil.canBlockSustainPlant(block.method_9564(), world, soil, class_2350.field_11036, reed);
				world.method_8501(soil.method_10078(), class_2246.field_10110.method_9564());
				boolean ice = ISoil.canBlockSustainPlant(block.method_9564(), world, soil, class_2350.field_11036, reed);
				// The empty string makes + build text instead of combining booleans; for example,
				// false, true, true gives falsetruetrue.
				out.add(dry + "" + wet + ice);
			}
			// Content.SOIL gives false with flower and true with Crop, while the first listed
			// block with flower gives true, as in the PLAINS row.
			out.add(ISoil.canBlockSustainPlant(Content.SOIL.method_9564(), world, soil, class_2350.field_11036, flower) + " " + ISoil.canBlockSustainPlant(Content.SOIL.method_9564(), world, soil, class_2350.field_11036, new Crop()) + " " + ISoil.canBlockSustainPlant(class_2246.field_10566.method_9564(), world, soil, class_2350.field_11036, flower));
			return out.toString();
		}
	}

	@Test
	void soilSustainsByItsOwnAnswerOrByTheTagAndTheRulesOfThePlantType()
	{
		// dirt, sand, moss (no collision), stone, a mod's ISoil, water, lava: without water beside, with water, with frosted ice
		assertEquals("[PLAINS CROP DESERT, truetruetrue, falsefalsefalse, falsefalsefalse, falsefalsefalse, falsefalsefalse, falsefalsefalse, falsefalsefalse, false true true]", host.onServer(Sustain.class, "PLAINS"));
		assertEquals("[PLAINS CROP DESERT, falsetruetrue, falsetruetrue, falsefalsefalse, falsefalsefalse, falsefalsefalse, falsefalsefalse, falsefalsefalse, false true true]", host.onServer(Sustain.class, "BEACH"));
		// Each type picks its own soils: CAVE accepts the first, second and fourth blocks, WATER
		// only WATER, and LAVA only LAVA. Content.SOIL stays false for every type because the reed
		// is never CROP.
		assertEquals("[PLAINS CROP DESERT, truetruetrue, truetruetrue, falsefalsefalse, truetruetrue, falsefalsefalse, falsefalsefalse, falsefalsefalse, false true true]", host.onServer(Sustain.class, "CAVE"));
		assertEquals("[PLAINS CROP DESERT, falsefalsefalse, falsefalsefalse, falsefalsefalse, falsefalsefalse, falsefalsefalse, truetruetrue, falsefalsefalse, false true true]", host.onServer(Sustain.class, "WATER"));
		assertEquals("[PLAINS CROP DESERT, falsefalsefalse, falsefalsefalse, falsefalsefalse, falsefalsefalse, falsefalsefalse, falsefalsefalse, truetruetrue, false true true]", host.onServer(Sustain.class, "LAVA"));
	}

	public static class Tags implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_1792 ruby = Content.RUBY;
			// The mixed case is deliberate: the first check expects == with the lower-case key and
			// c:gems as the id, so names are lower-cased and keys cached.
			class_6862<class_1792> gems = TagHelper.getItemTagKey("C:Gems");
			// The expectations show that an empty item name gives ITEM_DUMMY and a null block name
			// gives a key with id minecraft:empty_dummy_tag. The empty stack fails a tag that
			// ruby's stack passes. Under ALL, the 5, the empty name and BLOCK_DUMMY do not make
			// ruby fail, while ANY with only 5 is false.
			return List.of(
					(gems == TagHelper.getItemTagKey("c:gems")) + " " + gems.comp_327() + " " + (TagHelper.getItemTagKey("") == TagHelper.ITEM_DUMMY) + " " + TagHelper.getBlockTagKey((String) null).comp_327(),
					TagHelper.isItemInTag(ruby, "c:red") + " " + TagHelper.isItemInTag(Content.SAPPHIRE, "c:red") + " " + TagHelper.isItemInTag(new net.minecraft.class_1799(ruby), gems) + " " + TagHelper.isItemInTag(net.minecraft.class_1799.field_8037, gems),
					TagHelper.isItemInTag(Content.SAPPHIRE, TagHelper.Check.ANY, "c:red", gems) + " " + TagHelper.isItemInTag(Content.SAPPHIRE, TagHelper.Check.ALL, "c:red", gems) + " " + TagHelper.isItemInTag(ruby, TagHelper.Check.ALL, "c:red", 5, "", TagHelper.BLOCK_DUMMY) + " " + TagHelper.isItemInTag(ruby, TagHelper.Check.ANY, 5),
					TagHelper.getItems("c:gems") + " " + TagHelper.getItemStack("c:gems", 3) + " " + TagHelper.getItemStack("c:none") + " " + TagHelper.getItemStack("c:gems", 0).method_7960() + " " + TagHelper.getTags(ruby).map(tag -> tag.comp_327().toString()).sorted().toList(),
					TagHelper.isBlockInTag(class_2246.field_10102.method_9564(), "c:plant_support/beach") + " " + TagHelper.isBlockInTag(class_2246.field_10102, TagHelper.Check.ALL, "c:plant_support/beach", "c:plant_support/plains") + " " + TagHelper.getBlocks("c:plant_support/nether") + " " + TagHelper.isBlockInTag(class_2246.field_10102, TagHelper.Check.ANY, class_6862.method_40092(class_5321.method_29180(class_2960.method_60656("block")), class_2960.method_60654("c:plant_support/desert"))));
		}
	}

	@Test
	void tagHelperFindsCachedKeysMembersAndEntries()
	{
		// getItemStack("c:gems", 3) prints the first member with count 3, an unbound tag prints 0
		// minecraft:air, and a count of 0 gives an empty stack.
		assertEquals(List.of(
				"true c:gems true minecraft:empty_dummy_tag",
				"true false true false",
				"true false true false",
				"[testmod:ruby, testmod:sapphire] 3 testmod:ruby 0 minecraft:air true [c:gems, c:red]",
				"true false [Block{minecraft:soul_sand}] true"), host.onServer(Tags.class, null));
	}

	/** Minecraft's wheat, cactus and nether wart on its farmland, sand, soul sand and stone, by the tags loaded when the server started; the plant type of its short grass. */
	public static class VanillaSoils implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_3218 world = ServerSide.server().method_30002();
			List<String> out = new ArrayList<>();
			// Each plant builds one letter per soil in the inner list's order. The expected tfff,
			// ftff and fftf mean each plant stands on exactly one of the four.
			for (class_2248 plant : List.of(class_2246.field_10293, class_2246.field_10029, class_2246.field_9974))
			{
				String line = "";
				// The cast throws ClassCastException unless the block implements IPlantable. The
				// world is not changed here, so neighbours at class_2338.field_10980 are whatever
				// the server has there.
				for (class_2248 soil : List.of(class_2246.field_10362, class_2246.field_10102, class_2246.field_10114, class_2246.field_10340)) line += ISoil.canBlockSustainPlant(soil.method_9564(), world, class_2338.field_10980, class_2350.field_11036, (IPlantable) plant) ? "t" : "f";
				out.add(line);
			}
			out.add(class_2246.field_10214 instanceof IPlantable grass ? grass.getPlantType(world, class_2338.field_10980).toString() : "no plant");
			return out.toString();
		}
	}

	@Test
	void vanillaSoilsSustainVanillaPlantsByTheShippedTags()
	{
		assertEquals("[tfff, ftff, fftf, PLAINS]", host.onServer(VanillaSoils.class, null));
	}
}
