/*
 * A shifted view that returns a fixed display name set at construction; shiftId and the size are
 * still left to subclasses.
 */
package dallelin.core.common.inventory;

import net.minecraft.class_1263;
import net.minecraft.class_2561;

public abstract class InventoryShiftedNamed extends InventoryShifted
{
	private final class_2561 displayName;

	public InventoryShiftedNamed(class_1263 parent, class_2561 displayName)
	{
		super(parent);
		this.displayName = displayName;
	}

	@Override
	public class_2561 method_5477() { return this.displayName; }
}
