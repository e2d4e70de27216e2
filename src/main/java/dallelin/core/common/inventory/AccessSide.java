/*
 * Wraps the six directions one to one, plus ANY, which stands for no direction and maps to and
 * from null.
 */
package dallelin.core.common.inventory;

import net.minecraft.class_2350;

public enum AccessSide
{
	/**
	 * The only constant whose getDirection returns null.
	 */
	ANY(null),
	DOWN(class_2350.field_11033),
	UP(class_2350.field_11036),
	NORTH(class_2350.field_11043),
	SOUTH(class_2350.field_11035),
	WEST(class_2350.field_11039),
	EAST(class_2350.field_11034);

	private final class_2350 direction;
	private AccessSide(class_2350 direction) { this.direction = direction; }

	public class_2350 getDirection() { return this.direction; }

	/**
	 * A null direction gives ANY; the switch needs no default because it names all six directions.
	 */
	public static AccessSide from(class_2350 direction)
	{
		if (direction == null) return ANY;

		return switch (direction)
		{
			case field_11033 -> DOWN;
			case field_11036 -> UP;
			case field_11043 -> NORTH;
			case field_11035 -> SOUTH;
			case field_11039 -> WEST;
			case field_11034 -> EAST;
		};
	}
}
