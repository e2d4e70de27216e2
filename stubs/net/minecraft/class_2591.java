// Stand-in for Minecraft's BlockEntityType: makes the block entities of some blocks.
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586>
{
	private final class_5559<? extends T> factory;
	private final Set<class_2248> blocks;

	public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks, Object type)
	{
		this.factory = factory;
		this.blocks = blocks;
	}

	public T method_11032(class_2338 pos, class_2680 state)
	{
		return this.factory.create(pos, state);
	}

	public boolean method_20526(class_2680 state)
	{
		return this.blocks.contains(state.method_26204());
	}

	/** Makes a block entity at a position for a state. */
	@FunctionalInterface
	public interface class_5559<T extends class_2586>
	{
		T create(class_2338 pos, class_2680 state);
	}

	/** Builds a block entity type from its factory and blocks. */
	public static final class class_2592<T extends class_2586>
	{
		private final class_5559<? extends T> factory;
		private final Set<class_2248> blocks;

		private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks)
		{
			this.factory = factory;
			this.blocks = blocks;
		}

		public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks)
		{
			return new class_2592<>(factory, Set.of(blocks));
		}

		public class_2591<T> method_11034(Object type)
		{
			return new class_2591<>(this.factory, this.blocks, type);
		}
	}
}
