/*
 * Exercises the mod's inventory classes on one ExampleHost that all tests share; it is started,
 * and Alex joined, once before any test. Each check is a Function run on the server thread. It
 * builds inventories, containers and slots over two registered test items, drives them, and
 * returns strings of stack counts and the callbacks seen, which the tests compare exactly.
 */
package dallelin.core.common.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import dallelin.example.ExampleHost;
import dallelin.example.side.ServerSide;

class InventoryTest
{
	@TempDir
	static Path run;
	static ExampleHost host;

	@BeforeAll
	static void start()
	{
		host = new ExampleHost(run, line -> { });
		host.start();
		host.input("join Alex");
	}

	/** A mod's items and block, registered once in the server. */
	static class Content
	{
		/**
		 * Registered into the item registry under testmod the first time Content is used; their
		 * ids show as in "10 testmod:gem".
		 */
		static final class_1792 GEM = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("testmod", "gem"), new class_1792(new class_1792.class_1793()));
		static final class_1792 ORE = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("testmod", "ore"), new class_1792(new class_1792.class_1793()));
		static final class_2248 BLOCK = new class_2248(class_4970.class_2251.method_9637());
	}

	/** A mod's block entity with an inventory of 3 slots of 16, and the callback the inventory takes from it. */
	public static class Chest extends class_2586 implements IContainerCallback
	{
		final List<String> seen = new ArrayList<>();
		final InventoryInternal inventory = new InventoryInternal(this, "Items", 3, 16, "container.chest");

		Chest(class_2338 pos)
		{
			super(new class_2591<>((p, s) -> null, Set.of(Content.BLOCK), null), pos, Content.BLOCK.method_9564());
		}

		/**
		 * On each change the inventory calls this and then onInventoryChange, giving the "owner,
		 * callback" pairs.
		 */
		@Override
		public void method_5431() { this.seen.add("owner"); }
		@Override
		public void onInventoryChange(class_2586 invOwner, class_1263 inventory) { this.seen.add("callback"); }
		/**
		 * Records the flag it was given and returns it, so the reach check's result is whatever
		 * the inventory passes in.
		 */
		@Override
		public boolean canInteractWith(class_2586 invOwner, class_1263 inventory, class_1657 player, boolean blockUnchanged) { this.seen.add("asked " + blockUnchanged); return blockUnchanged; }
	}

	public static class Internal implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_3218 world = ServerSide.server().method_30002();
			class_1657 alex = ServerSide.server().method_3760().method_14566("Alex");
			Chest chest = new Chest(new class_2338(0, 64, 0));
			world.method_8438(chest);
			InventoryInternal inventory = chest.inventory;
			List<String> out = new ArrayList<>();
			class_1799 big = new class_1799(Content.GEM, 40);
			// 40 gems go into a slot capped at 16. The slot holds 16, and the expected "16 16"
			// shows the caller's stack was cut to 16 as well.
			inventory.method_5447(0, big);
			inventory.method_5447(2, new class_1799(Content.ORE, 5));
			out.add(inventory.method_5438(0).method_7947() + " " + big.method_7947() + " " + inventory.method_5439() + " " + chest.seen);
			chest.seen.clear();
			// Removing 6 from 16 leaves 10. Asking 9 of a 5-ore slot gives the 5 and empties the
			// slot. Each removal notifies owner, then callback.
			out.add(inventory.method_5434(0, 6).method_7947() + " " + inventory.method_5438(0).method_7947() + " " + inventory.method_5434(2, 9).method_7947() + " " + inventory.method_5438(2).method_7960() + " " + chest.seen);

			class_2487 tag = new class_2487();
			inventory.writeToNBT(world.method_30349(), tag);
			// Entries are compounds (tag type 10). With slot 2 emptied, only the slot 0 stack is
			// written, so the list has one entry.
			class_2499 list = tag.method_10554("Items", 10);
			out.add(list.size() + " " + list.method_10602(0).method_10571("slot"));
			// The entry is edited to name slot 1 under the key "Slot", which the read uses to
			// place it.
			list.method_10602(0).method_10551("slot");
			list.method_10602(0).method_10567("Slot", (byte) 1);
			// This inventory has no owner and no stack limit argument. The ore put in slot 0 is
			// gone after reading, so reading replaces what was there.
			InventoryInternal loaded = new InventoryInternal(null, "Items", 3, "container.chest");
			loaded.method_5447(0, new class_1799(Content.ORE));
			loaded.readFromNBT(world.method_30349(), tag);
			out.add(loaded.method_5438(0).method_7960() + " " + loaded.method_5438(1));

			// The callback is asked on every check. It gets true at 3 blocks away. It gets false
			// at 30 blocks away, and false again after a new Chest has replaced this one at its
			// position; its answer is the result.
			chest.seen.clear();
			alex.method_5814(3, 64, 0);
			boolean near = inventory.method_5443(alex);
			alex.method_5814(30, 64, 0);
			boolean far = inventory.method_5443(alex);
			alex.method_5814(0, 64, 0);
			world.method_8438(new Chest(new class_2338(0, 64, 0)));
			out.add(near + " " + far + " " + inventory.method_5443(alex) + " " + chest.seen + " " + loaded.method_5443(alex));
			return out;
		}
	}

	@Test
	void internalInventoryKeepsLimitsSavesAndTellsItsOwner()
	{
		assertEquals(List.of(
				"16 16 3 [owner, callback, owner, callback]",
				"6 10 5 true [owner, callback, owner, callback]",
				"1 0",
				"true 10 testmod:gem",
				"true false false [asked true, asked false, asked false] false"), host.onServer(Internal.class, null));
	}

	/** A mod's container: slot 0 is the source, slots 1 to 3 (of 16 at most) the target of a shift-click. */
	public static class Menu extends AbstractContainer
	{
		final boolean overflow;
		final boolean intoEmpty;
		boolean moved;

		Menu(boolean overflow, boolean intoEmpty, class_1799... stacks)
		{
			super(null, 1);
			this.overflow = overflow;
			this.intoEmpty = intoEmpty;
			InventoryInternal source = new InventoryInternal(null, "Items", 1, "container.source");
			InventoryInternal target = new InventoryInternal(null, "Items", 3, 16, "container.target");
			source.method_5447(0, stacks[0]);
			this.method_7621(new class_1735(source, 0, 0, 0));
			for (int slot = 0; slot < 3; slot++)
			{
				target.method_5447(slot, stacks[slot + 1]);
				this.method_7621(new class_1735(target, slot, 0, 0));
			}
		}

		@Override
		protected boolean allowOverflow() { return this.overflow; }
		@Override
		protected boolean canOverflowInto(class_1799 stack, class_1735 slot) { return this.intoEmpty; }

		@Override
		public class_1799 method_7601(class_1657 player, int slot)
		{
			class_1799 stack = this.field_7761.get(slot).method_7677();
			// Merges the clicked slot's stack into slots 1 to 3 (the 4 is exclusive) and keeps the
			// merge's boolean in moved.
			this.moved = this.method_7616(stack, 1, 4, false);
			return stack;
		}

		@Override
		public boolean method_7597(class_1657 player) { return true; }

		String slots()
		{
			return this.field_7761.stream().map(slot -> String.valueOf(slot.method_7677().method_7947())).toList().toString();
		}
	}

	public static class Insert implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			List<String> out = new ArrayList<>();
			for (boolean[] flags : new boolean[][] { { false, true }, { true, true }, { true, false } })
			{
				Menu menu = new Menu(flags[0], flags[1], new class_1799(Content.GEM, 10), new class_1799(Content.GEM, 12), class_1799.field_8037, new class_1799(Content.ORE, 5));
				// Source is 10 gems, target is 12 gems, empty, 5 ore. In every case 4 gems first
				// top slot 1 up to 16. The other 6 go into the empty slot only when both flags are
				// true, and in this loop moved is false only with overflow off.
				menu.method_7601(null, 0);
				out.add(menu.moved + " " + menu.slots());
			}
			// Overflow off, gems go onto 5 ore and two empty slots. 10 fit whole in the first
			// empty slot (true). Of 40, that slot takes 16, 24 stay in the source, and the last
			// slot stays empty (false).
			for (int count : new int[] { 10, 40 })
			{
				Menu menu = new Menu(false, true, new class_1799(Content.GEM, count), new class_1799(Content.ORE, 5), class_1799.field_8037, class_1799.field_8037);
				menu.method_7601(null, 0);
				out.add(menu.moved + " " + menu.slots());
			}
			return out;
		}
	}

	@Test
	void shiftClickMergesFirstThenFillsOneEmptySlotAsOverflowAllows()
	{
		assertEquals(List.of("false [6, 16, 0, 5]", "true [0, 16, 6, 5]", "true [6, 16, 0, 5]", "true [0, 5, 10, 0]", "false [24, 5, 16, 0]"), host.onServer(Insert.class, null));
	}

	public static class Shifted implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			InventoryInternal parent = new InventoryInternal(null, "Items", 4, "container.parent");
			// A view over parent slots 2 and 3: shiftId adds 2 to each index, and the size is 2.
			InventoryShiftedNamed view = new InventoryShiftedNamed(parent, class_2561.method_43470("Upper"))
			{
				@Override
				protected int shiftId(int index) { return index + 2; }
				@Override
				public int method_5439() { return 2; }
			};
			view.method_5447(0, new class_1799(Content.GEM, 3));
			parent.method_5447(3, new class_1799(Content.ORE, 4));
			// View slot 1 is parent slot 3, so writes on either side show on the other: taking 1
			// of the 4 ore leaves 3.
			class_1799 taken = view.method_5434(1, 1);
			// The parent's slots still hold their stacks after this call, as the expected string
			// shows.
			view.method_5448();
			return parent.method_5438(2) + " " + view.method_5438(1) + " " + taken + " " + view.method_5797().getString() + " " + view.method_5476().getString();
		}
	}

	@Test
	void shiftedViewReadsAndWritesTheParentsSlots()
	{
		assertEquals("3 testmod:gem 3 testmod:ore 1 testmod:ore Upper Upper", host.onServer(Shifted.class, null));
	}

	public static class Slots implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_1657 alex = ServerSide.server().method_3760().method_14566("Alex");
			List<String> seen = new ArrayList<>();
			InventoryInternal inventory = new InventoryInternal(null, "Items", 2, "container.output", new IContainerCallback()
			{
				@Override
				public boolean canInteractWith(class_2586 invOwner, class_1263 inventory, class_1657 player, boolean blockUnchanged) { return true; }
				@Override
				public void onInventoryChange(class_2586 invOwner, class_1263 inventory) { seen.add("changed"); }
			});
			inventory.method_5447(0, new class_1799(Content.GEM, 8));
			seen.clear();
			// An output slot over inventory slot 0, whose IOutputSlot records each hook call;
			// canTakeFromOutputSlot always refuses.
			IOutputSlot.SlotOutput output = new IOutputSlot.SlotOutput(inventory, 0, 0, 0, new IOutputSlot()
			{
				@Override
				public boolean canTakeFromOutputSlot(int slotId, class_1657 player) { seen.add("can " + slotId + " " + (player == alex)); return false; }
				@Override
				public class_1799 shrinkStackSize(int slotId, class_1657 player, int amount) { seen.add("shrink " + amount); return new class_1799(Content.ORE, amount); }
				@Override
				public void onPickupFromOutputSlot(int slotId, class_1657 player, class_1799 stack) { seen.add("picked " + stack); }
			});
			// Nothing may be put in. The take check asks canTakeFromOutputSlot with slot 0 and
			// Alex, and its false is the answer.
			seen.add(output.method_7680(new class_1799(Content.GEM)) + " " + output.method_7674(alex));
			// After setClicked, the next take goes to shrinkStackSize and returns its 2 ore. The
			// take after that removes 3 gems from the inventory itself, which the callback reports
			// as a change.
			output.setClicked(alex);
			seen.add("took " + output.method_7671(2));
			seen.add("took " + output.method_7671(3));
			// Taking out passes the stack to onPickupFromOutputSlot, then the inventory reports a
			// change. Slot 0 is left with 8 - 3 = 5 gems, and a ghost slot over slot 1 refuses
			// Alex.
			output.method_7667(alex, new class_1799(Content.ORE, 2));
			seen.add(inventory.method_5438(0) + " " + new IGhostSlots.SlotGhost(inventory, 1, 0, 0).method_7674(alex));
			return seen;
		}
	}

	@Test
	void outputSlotTakesNothingInAndReportsTakesAndGhostSlotKeepsItsStack()
	{
		assertEquals(List.of("can 0 true", "false false", "shrink 2", "took 2 testmod:ore", "changed", "took 3 testmod:gem", "picked 2 testmod:ore", "changed", "5 testmod:gem false"), host.onServer(Slots.class, null));
	}
}
