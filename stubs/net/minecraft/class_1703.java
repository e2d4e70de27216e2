// Stand-in for Minecraft's ScreenHandler: the slots of an open screen and the moving of stacks between them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703
{
	public final List<class_1735> field_7761 = new ArrayList<>();
	private final class_3917<?> type;
	public final int field_7763;

	protected class_1703(class_3917<?> type, int syncId)
	{
		this.type = type;
		this.field_7763 = syncId;
	}

	public class_3917<?> method_17358() { return this.type; }

	protected class_1735 method_7621(class_1735 slot)
	{
		this.field_7761.add(slot);
		return slot;
	}

	/** An inventory that this screen shows has changed. */
	public void method_7609(class_1263 inventory)
	{
	}

	/** Shift-click: moves the stack of a slot elsewhere; what is left in the slot is returned. */
	public abstract class_1799 method_7601(class_1657 player, int slot);

	public abstract boolean method_7597(class_1657 player);

	/** Moves the stack into the slots from start to end: onto equal stacks first, then into empty slots. */
	protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast)
	{
		boolean moved = false;
		for (int pass = stack.method_7946() ? 0 : 1; pass < 2 && !stack.method_7960(); pass++)
		{
			for (int n = 0; n < end - start && !stack.method_7960(); n++)
			{
				class_1735 slot = this.field_7761.get(fromLast ? end - 1 - n : start + n);
				class_1799 target = slot.method_7677();
				if (pass == 0 && !target.method_7960() && class_1799.method_31577(stack, target))
				{
					int move = Math.min(stack.method_7947(), slot.method_7676(target) - target.method_7947());
					if (move <= 0) continue;
					target.method_7933(move);
					stack.method_7934(move);
					slot.method_7668();
					moved = true;
				}
				else if (pass == 1 && target.method_7960() && slot.method_7680(stack))
				{
					slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), slot.method_7676(stack))));
					moved = true;
					break;
				}
			}
		}
		return moved;
	}
}
