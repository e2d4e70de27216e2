/*
 * Checks how the mod's event invokers call their listeners and combine their results, and how
 * DistExecutor picks code by side. Each check is a Function that the ExampleHost runs on its
 * server thread or on a joined client's thread. The strings it collects are compared, in the order
 * they were added, with the expected list.
 */
package dallelin.core.common.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2370;
import net.minecraft.class_7924;

import dallelin.core.common.DistExecutor;
import dallelin.example.ExampleHost;

class EventsTest
{
	/**
	 * Each test's host gets its own fresh temporary directory.
	 */
	@TempDir
	Path run;

	public static class Listen implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			List<String> seen = new ArrayList<>();
			// With no listeners registered yet, the bonemeal invoker gives field_5811 and the
			// scroll invoker gives false.
			String before = BonemealCallback.EVENT.invoker().onApplyBonemeal(null, null, null, null) + " " + PlayerInputCallback.Mouse.SCROLL.invoker().scroll(null, null, 1, 0, false);
			// Listeners run in registration order, and the invoker stops at the first answer other
			// than field_5811. So listener 3 never adds to seen, and field_5814 is returned.
			BonemealCallback.EVENT.register((state, level, pos, stack) -> { seen.add("bonemeal 1 " + stack.method_7947()); return class_1269.field_5811; });
			BonemealCallback.EVENT.register((state, level, pos, stack) -> { seen.add("bonemeal 2"); return class_1269.field_5814; });
			BonemealCallback.EVENT.register((state, level, pos, stack) -> { seen.add("bonemeal 3"); return class_1269.field_5812; });
			PlayerCraftingCallback.EVENT.register((player, result, grid) -> seen.add("crafted 1 " + result.method_7947()));
			PlayerCraftingCallback.EVENT.register((player, result, grid) -> seen.add("crafted 2"));
			ModifyLootCallback.EVENT.register((loot, context) -> loot.add(new class_1799(class_1802.field_8162)));
			ModifyLootCallback.EVENT.register((loot, context) -> seen.add("loot " + loot.size()));
			PlayerInputCallback.Mouse.SCROLL.register((client, mouse, y, x, cancelled) -> { seen.add("scroll 1 " + y); return y > 0; });
			PlayerInputCallback.Mouse.SCROLL.register((client, mouse, y, x, cancelled) -> { seen.add("scroll 2"); return false; });
			DamageSourcesCallback.EVENT.register(registry -> seen.add("damage 1 " + registry));
			DamageSourcesCallback.EVENT.register(registry -> seen.add("damage 2"));
			// The argument is evaluated before add runs, so both bonemeal entries land in seen
			// ahead of the combined string.
			seen.add(before + " " + BonemealCallback.EVENT.invoker().onApplyBonemeal(null, null, null, new class_1799(new class_1792(new class_1792.class_1793()), 2)));
			PlayerCraftingCallback.EVENT.invoker().onItemCrafted(null, new class_1799(new class_1792(new class_1792.class_1793()), 3), null);
			// Both loot listeners get the same list, so the second sees the item the first added:
			// size 1.
			ModifyLootCallback.EVENT.invoker().modifyLoot(new ArrayList<>(), null);
			// A y of 1 is stopped by listener 1 (true), and a y of -1 passes both listeners
			// (false). With cancelled already true, no listener runs and true is returned.
			seen.add("cancelled " + PlayerInputCallback.Mouse.SCROLL.invoker().scroll(null, null, 1, 0, false) + " " + PlayerInputCallback.Mouse.SCROLL.invoker().scroll(null, null, -1, 0, false) + " " + PlayerInputCallback.Mouse.SCROLL.invoker().scroll(null, null, -2, 0, true));
			DamageSourcesCallback.EVENT.invoker().onLoad(new class_2370<>(class_7924.field_42534));
			return seen;
		}
	}

	public static class Sides implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			List<String> seen = new ArrayList<>();
			DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> seen.add("client"));
			DistExecutor.runWhenOnPhysical(EnvType.SERVER, () -> () -> seen.add("server"));
			seen.add(DistExecutor.callWhenOn(EnvType.CLIENT, () -> () -> "called") + " " + DistExecutor.runForDist(() -> () -> "client", () -> () -> "server"));
			// The set is shared across threads, hence the lock. Once this thread's id is in it,
			// runForDist takes the server branch even on a client. The physical-side calls still
			// follow the real environment, which gives "server client called".
			synchronized (DistExecutor.SERVER_THREADS)
			{
				DistExecutor.SERVER_THREADS.add(Thread.currentThread().getId());
			}
			seen.add(DistExecutor.runForDist(() -> () -> "client", () -> () -> "server") + " " + DistExecutor.runForPhysicalDist(() -> () -> "client", () -> () -> "server") + " " + DistExecutor.callWhenOnPhysical(EnvType.CLIENT, () -> () -> "called"));
			return seen;
		}
	}

	@Test
	void listenersGetWhatTheInvokerPassesAndTheirResultsCountAsItsCodeSays()
	{
		ExampleHost host = new ExampleHost(this.run, line -> { });
		host.start();
		assertEquals(List.of("bonemeal 1 2", "bonemeal 2", "field_5811 false field_5814", "crafted 1 3", "crafted 2", "loot 1", "scroll 1 1.0", "scroll 1 -1.0", "scroll 2", "cancelled true false true", "damage 1 Registry[minecraft:damage_type]", "damage 2"), host.onServer(Listen.class, null));
	}

	@Test
	void distExecutorRunsCodeOnItsSideOnly()
	{
		ExampleHost host = new ExampleHost(this.run, line -> { });
		host.start();
		// Alex must join before onClient can run code on Alex's client.
		host.input("join Alex");
		assertEquals(List.of("server", "null server", "server server null"), host.onServer(Sides.class, null));
		assertEquals(List.of("client", "called client", "server client called"), host.onClient("Alex", Sides.class, null));
	}
}
