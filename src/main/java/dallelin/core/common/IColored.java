package dallelin.core.common;

import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_2338;

/**
 * A block or item tinted in code: the client's color providers ask it for each tint index.
 */
public interface IColored
{
	/** The ARGB color of the tint index, or -1 for no tint. */
	int getColorFor(Data data, int tintIndex);

	/** What is tinted: a stack, or a block's world and position. */
	public static class Data
	{
		public final class_1799 stack;
		public final class_1922 world;
		public final class_2338 pos;

		public Data(class_1799 stack)
		{
			this(stack, null, null);
		}

		public Data(class_1922 world, class_2338 pos)
		{
			this(class_1799.field_8037, world, pos);
		}

		private Data(class_1799 stack, class_1922 world, class_2338 pos)
		{
			this.stack = stack;
			this.world = world;
			this.pos = pos;
		}
	}
}
