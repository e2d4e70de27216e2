package dallelin.core.common.inventory;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public interface IOutputSlot
{
	boolean canTakeFromOutputSlot(int slotId, class_1657 player);

	/**
	 * Called when a player attempts to take from an output slot.
	 * <hr>
	 * @param slotId Slot Index of the clicked slot
	 * @param player The player attempting to take from the slot
	 * @param amount Amount requested from the slot
	 * @return Stack taken from the slot, or empty to use the default behaviour
	 */
	@NotNull
	class_1799 shrinkStackSize(int slotId, class_1657 player, int amount);

	void onPickupFromOutputSlot(int slotId, class_1657 player, class_1799 stack);

	public static class SlotOutput extends class_1735
	{
		private final int slot;
		private final IOutputSlot callback;
		/**
		 * Set by setClicked and consumed by the next take. It is cleared after one use so a stale
		 * player is never reused.
		 */
		private class_1657 player;

		public SlotOutput(class_1263 container, int slotId, int x, int y, IOutputSlot callback)
		{
			super(container, slotId, x, y);
			this.slot = slotId;
			this.callback = callback;
		}

		public int getSlotIndex() { return this.slot; }

		public void setClicked(final class_1657 player) { this.player = player; }

		@Override
		public boolean method_7680(class_1799 stack) { return false; }

		@Override
		public boolean method_7674(final class_1657 player) { return this.callback == null || this.callback.canTakeFromOutputSlot(this.getSlotIndex(), player); }

		@Override
		public void method_7667(final class_1657 player, final class_1799 itemStack) { if (this.callback != null) this.callback.onPickupFromOutputSlot(this.getSlotIndex(), player, itemStack); this.method_7668(); }

		@Override
		@NotNull
		public class_1799 method_7671(final int amount)
		{
			// The callback is asked only after setClicked. An empty result falls back to the
			// normal removal.
			if (this.player != null && this.callback != null)
			{
				final var stack = this.callback.shrinkStackSize(this.getSlotIndex(), this.player, amount);
				this.player = null;
				if (!stack.method_7960()) return stack;
			}

			return super.method_7671(amount);
		}
	}
}
