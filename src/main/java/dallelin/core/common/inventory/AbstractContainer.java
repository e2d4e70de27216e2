/*
 * Moves a stack into a range of slots, scanning forward or, when rearward, from endIndex - 1 down
 * to startIndex, with hooks that let subclasses allow or refuse a partial move. Stackable items
 * are first merged into matching stacks, then what is left goes into at most one empty slot. The
 * passed stack is shrunk in place as items move.
 */
package dallelin.core.common.inventory;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

public abstract class AbstractContainer extends class_1703
{
	protected AbstractContainer(final class_3917<?> type, final int id)
	{
		super(type, id);
	}

	/**
	 * When false, a call that moves only part of the stack returns false, although the moved items
	 * stay where they were placed.
	 */
	protected boolean allowOverflow()
	{
		return false;
	}

	/**
	 * An extra check, used only for empty slots in the second pass.
	 */
	protected boolean canOverflowInto(class_1799 stack, class_1735 slot)
	{
		return true;
	}

	@Override
	protected boolean method_7616(class_1799 store, final int startIndex, final int endIndex, final boolean rearward)
	{
		boolean success = false;
		int i = startIndex;

		if (rearward) i = endIndex - 1;
		if (store.method_7946())
		{
			while (!store.method_7960() && (rearward ? i >= startIndex : i < endIndex))
			{
				final var slot = this.field_7761.get(i);
				final var stackAt = slot.method_7677();

				if (!stackAt.method_7960() && class_1799.method_31577(store, stackAt))
				{
					final int combinedSize = stackAt.method_7947() + store.method_7947();
					// Each slot holds at most the smaller of the slot limit and the item limit;
					// with 40 already there, 30 coming in and a limit of 64, the slot becomes 64
					// and 6 remain in store.
					final int overflowSize = Math.min(slot.method_7675(), store.method_7914());

					if (combinedSize <= overflowSize)
					{
						store.method_7939(0);
						stackAt.method_7939(combinedSize);
						slot.method_7668();
						success = true;
					}
					else if (stackAt.method_7947() < overflowSize)
					{
						store.method_7934(overflowSize - stackAt.method_7947());
						stackAt.method_7939(overflowSize);
						slot.method_7668();
						success = true;
					}
				}

				if (rearward) --i; else ++i;
			}
		}
		if (!store.method_7960())
		{
			if (success && !allowOverflow()) return false;

			if (rearward) i = endIndex - 1; else i = startIndex;
			while (rearward ? i >= startIndex : i < endIndex)
			{
				final var slot = this.field_7761.get(i);
				final var stackAt = slot.method_7677();

				if (stackAt.method_7960() && slot.method_7680(store) && canOverflowInto(store, slot))
				{
					if (store.method_7947() > slot.method_7675())
					{
						slot.method_7673(store.method_7971(slot.method_7675()));
					}
					else
					{
						slot.method_7673(store.method_7971(store.method_7947()));
					}

					slot.method_7668();
					success = true;
					break;
				}

				if (rearward) --i; else ++i;
			}
		}
		if (success && !allowOverflow() && !store.method_7960()) return false;
		return success;
	}
}
