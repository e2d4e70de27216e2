package dallelin.core.common.rgb16;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * The color of a stack lives in its RGB16Helper.RGB16_DATA component.
 */
public class RGB16StackHelper
{
	/** Where stacks of older versions kept the color index: the stack's own NBT, now its custom data. */
	private static final String OLD_KEY = "rgb16";

	public static IRGB16 readOrDefaultRGB16(class_1799 stack, short index)
	{
		final ImmutableRGB16 rgb16 = stack.method_57824(RGB16Helper.RGB16_DATA.get());
		return rgb16 != null ? rgb16 : new ImmutableRGB16(index);
	}

	/** @return true if the stack's color changed */
	public static boolean writeRGB16(class_1799 stack, IRGB16 rgb16)
	{
		final ImmutableRGB16 value = rgb16.immutable();
		if (value.equals(stack.method_57824(RGB16Helper.RGB16_DATA.get()))) return false;
		stack.method_57379(RGB16Helper.RGB16_DATA.get(), value);
		return true;
	}

	/** Moves a color index left in the stack's custom data by an older version into the component. */
	public static void migrate(class_1799 stack)
	{
		final class_9279 data = stack.method_57824(class_9334.field_49628);

		if (data != null && data.method_57450(OLD_KEY))
		{
			final class_2487 nbt = data.method_57461();
			writeRGB16(stack, new ImmutableRGB16(nbt.method_10568(OLD_KEY)));
			nbt.method_10551(OLD_KEY);
			if (nbt.method_33133()) stack.method_57381(class_9334.field_49628);
			else stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
		}
	}
}
