/*
 * Checks the setup helpers against one ExampleHost, built and started for the whole class in a
 * temporary directory. Work that needs the game's registries lives in the Function classes
 * Register and Tab, which are handed by class to host.onServer. Each apply folds many results into
 * one string, so a single assertEquals covers them all. The ConfigObject and roster tests call
 * those types directly on the test thread and do not use the host.
 */
package dallelin.core.common.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableSet;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.serialization.Codec;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_1291;
import net.minecraft.class_1311;
import net.minecraft.class_1320;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1842;
import net.minecraft.class_2248;
import net.minecraft.class_2319;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_4719;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_8177;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

import dallelin.core.common.ITabFiller;
import dallelin.example.ExampleHost;

class SetupTest
{
	/**
	 * Static, so JUnit makes one directory for the class, and it is ready when the static start
	 * method runs before any test instance exists.
	 */
	@TempDir
	static Path run;
	static ExampleHost host;

	@BeforeAll
	static void start()
	{
		host = new ExampleHost(run, line -> { });
		host.start();
	}

	/** A mod's block entity and menu. */
	static class Tile extends class_2586
	{
		Tile(net.minecraft.class_2338 pos, net.minecraft.class_2680 state) { super(null, pos, state); }
	}

	static class Menu extends class_1703
	{
		Menu(int syncId) { super(null, syncId); }
		@Override
		public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }
		@Override
		public boolean method_7597(class_1657 player) { return true; }
	}

	/**
	 * Registers one object of each kind and, for most, reads the id back from the matching
	 * class_7923 registry instead of echoing the name given. The result therefore shows where each
	 * object landed, and every id is expected under the testmod namespace passed to
	 * RegistryHelper.
	 */
	public static class Register implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			RegistryHelper helper = new RegistryHelper("testmod");
			List<Object> out = new ArrayList<>();
			// The third argument builds a companion from the registered block. The next line
			// prints the key of the entry found under testmod:stone in field_41178, so
			// "testmod:stone testmod:stone" means the companion shares the block's id.
			class_2248 block = helper.addBlock("stone", new class_2248(class_4970.class_2251.method_9637()), b -> new class_1792(new class_1792.class_1793()));
			out.add(class_7923.field_41175.method_10221(block) + " " + class_7923.field_41178.method_10223(class_2960.method_60654("testmod:stone")).method_40131().method_40237().method_29177());
			// Compared with ==, so true requires the lookup to return the very instance that
			// addItem returned.
			out.add(helper.addItem("gem", new class_1792(new class_1792.class_1793())) == class_7923.field_41178.method_10223(class_2960.method_60654("testmod:gem")));
			out.add(helper.addTile("tile", Tile::new, block).method_20526(block.method_9564()) + " " + class_7923.field_41181.method_10221(class_7923.field_41181.method_10223(class_2960.method_60654("testmod:tile"))));
			out.add(class_7923.field_44687.method_10221(helper.addCreativeTab("tab", class_1761.method_47307(class_1761.class_7915.field_41049, 0).method_47324())));
			out.add(class_7923.field_41177.method_10221(helper.addEntity("thing", (type, world) -> null, class_1311.field_17715, 1, 1, false)) + " " + helper.addEntity("other", (type, world) -> null, class_1311.field_17715).method_5896());
			out.add(class_7923.field_41172.method_10221(helper.addSound("ding")) + " " + helper.<net.minecraft.class_3414>addSound("dong").method_14833());
			out.add(class_7923.field_41188.method_10221(helper.addRecipe("mix")) + " " + helper.addRecipe("mix2"));
			out.add(class_7923.field_41189.method_10221(helper.createRecipe("special", category -> null)));
			out.add(class_7923.field_41187.method_10221(helper.addMenu("menu", (syncId, inventory, data) -> new Menu(syncId), class_9135.field_48547)));
			out.add(class_7923.field_41192.method_10221(helper.addArgument("count", IntegerArgumentType.class, class_2319.method_41999(IntegerArgumentType::integer))));
			class_9331<Integer> charge = helper.addDataComponent("charge", Codec.INT);
			out.add(class_7923.field_49658.method_10221(charge) + " " + (charge.method_57875() == Codec.INT) + " " + (helper.addDataComponent("sync", class_9135.field_48547).method_57876() == class_9135.field_48547));
			out.add(class_7923.field_41190.method_10221(helper.addAttribute("reach", new class_1320())) + " " + class_7923.field_41174.method_10221(helper.addEffect("glow", new class_1291())) + " " + class_7923.field_41179.method_10221(helper.addPotion("brew", new class_1842())));
			var poi = helper.addPOI("altar", 1, 1, block.method_9564());
			// The profession's first predicate matches entries by the key from the pair above, so
			// the POI has to be registered before this call.
			out.add(poi.getFirst().method_29177() + " " + class_7923.field_41128.method_10221(poi.getSecond()) + " " + class_7923.field_41195.method_10221(helper.addProfession("priest", entry -> entry.method_40225(poi.getFirst()), entry -> false, ImmutableSet.of(), ImmutableSet.of(), null)));
			class_8177 set = helper.addSetType("steel", false, class_2498.field_11544, true);
			class_4719 wood = helper.addWoodType("ash", set);
			// The anyMatch checks compare by identity, so true means the exact set and wood
			// objects the helper returned appear in the streams of method_49233 and method_24026.
			out.add(class_8177.method_49233().anyMatch(type -> type == set) + " " + set.comp_1289() + " " + class_4719.method_24026().anyMatch(type -> type == wood) + " " + wood.comp_1299() + " " + helper.addDamageType("zap").method_29177());
			return out.toString();
		}
	}

	@Test
	void registryHelperRegistersEachKindUnderTheModsId()
	{
		// Fourteen entries, one per out.add in Register, in call order; Register ignores the null
		// argument.
		assertEquals("[testmod:stone testmod:stone, true, true testmod:tile, testmod:tab, testmod:thing true, testmod:ding testmod:dong, testmod:mix testmod:mix2, testmod:special, testmod:menu, testmod:count, testmod:charge true true, testmod:reach testmod:glow testmod:brew, testmod:altar testmod:altar testmod:priest, true testmod:steel true testmod:ash testmod:zap]", host.onServer(Register.class, null));
	}

	/** A mod's item that adds two stacks of itself, and the holder of a mod's items. */
	static class Filler extends class_1792 implements ITabFiller
	{
		Filler() { super(new class_1792.class_1793()); }
		@Override
		public void fillCreativeTab(class_1761.class_7704 entries, class_1761.class_8128 context) { entries.method_45420(new class_1799(this, 1)); entries.method_45420(new class_1799(this, 2)); }
	}

	/**
	 * The Tab test expects one plain stack and the two Filler stacks and nothing else. So BROKEN's
	 * exception, the String field and the instance field must add no stacks and must not stop the
	 * fill.
	 */
	public static class Items
	{
		public static final class_1792 PLAIN = new class_1792(new class_1792.class_1793());
		public static final Supplier<class_1792> FILLER = Filler::new;
		public static final Supplier<class_1792> BROKEN = () -> { throw new IllegalStateException(); };
		public static final String NAME = "items";
		public final class_1792 notStatic = PLAIN;
	}

	static class Tabs extends CreativeTabHelper
	{
		static class_1761 tools()
		{
			// The icon supplier returns Items.PLAIN, which Tab checks through method_7747. The
			// fill hands the entries and context to addItemsFrom, with Items.class as the class to
			// scan.
			return create("tools", () -> getIcon("none", (Supplier<class_1792>) () -> Items.PLAIN), (context, entries) -> addItemsFrom(entries, context, Items.class));
		}
	}

	public static class Tab implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_1761 tab = Tabs.tools();
			tab.method_47306(new class_1761.class_8128(true, null));
			// Stack descriptions are sorted as strings, so the order in which addItemsFrom adds
			// them does not matter. One PLAIN stack and the Filler stacks of 1 and 2 give "[1
			// filler, 1 plain, 2 filler]".
			return tab.method_7737().getString() + " " + (tab.method_7747().method_7909() == Items.PLAIN) + " " + tab.method_47313().stream().map(stack -> stack.method_7947() + (stack.method_7909() == Items.PLAIN ? " plain" : " filler")).sorted().toList() + " " + CreativeTabHelper.getIcon().method_7960();
		}
	}

	@Test
	void creativeTabIsTitledAndFilledFromTheItemsOfAClass()
	{
		assertEquals("itemGroup.tools true [1 filler, 1 plain, 2 filler] true", host.onServer(Tab.class, null));
	}

	@Test
	void configObjectFallsBackUntilItsHolderWorksAndUpdatesThroughIt()
	{
		ConfigObject<Integer> plain = ConfigObject.of("plain", 3, "comment", "lang.key");
		ConfigObject<Integer> ranged = ConfigObject.of("ranged", 5, 1, 9, value -> (Integer) value > 0);
		AtomicInteger held = new AtomicInteger(7);
		assertEquals(List.of(3, 3, 3, 1, 9), List.of(plain.get(), plain.min(), plain.max(), ranged.min(), ranged.max()));
		assertEquals(List.of("comment", "lang.key", false), List.of(plain.comment(), plain.langKey(), ranged.validator().test(-1)));
		// The expected 4 after this chain shows that the null does not replace the fallback, and
		// that update(8) with no holder attached leaves get unchanged.
		plain.fallbackTo(4).fallbackTo(null);
		plain.update(8);
		assertEquals(4, plain.get());
		// The getter reads held and the setter writes it, so update(8) stores 8 in held and get
		// then returns 8.
		plain.wrap(config -> held::get, (holder, value) -> held.set(value));
		plain.update(8);
		assertEquals(8, plain.get());
		// The replacing getter throws. get is expected to return the fallback 4 on both calls
		// instead of passing the exception on.
		plain.wrap(config -> () -> { throw new IllegalStateException("not loaded"); });
		assertEquals(List.of(4, 4), List.of(plain.get(), plain.get()));
	}

	@Test
	void rosterObjectsAreBoundOnceByWrapOrLoad()
	{
		RosterObject<String> object = RosterObject.of("thing");
		assertThrows(NullPointerException.class, object::get);
		object.wrap(id -> () -> id + "!");
		// Only the first binding counts: this load after wrap is ignored, so get returns "thing!"
		// rather than "other".
		object.load(id -> "other");
		assertEquals("thing!", object.get());
		List<String> built = new ArrayList<>();
		RosterDataComponent<Integer> component = RosterDataComponent.of("charge", builder -> builder.method_57881(Codec.INT));
		component.load((id, builder) -> { built.add(id); return builder.method_57880(); });
		// Ignored like the second binding above. Had it taken effect, get would return null and
		// the method_57875 call below would throw.
		component.wrap((id, builder) -> () -> null);
		assertSame(component.get(), component.get());
		assertEquals(List.of("charge", "true"), List.of(built.get(0), String.valueOf(component.get().method_57875() == Codec.INT)));
	}
}
