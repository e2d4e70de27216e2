// Stand-in for Minecraft's AbstractBlock: the behaviour a block's states ask their block for, its settings and its state base class.
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

public abstract class class_4970
{
	protected final class_2251 field_23155;

	protected class_4970(class_2251 settings)
	{
		this.field_23155 = settings;
	}

	public class_2251 method_54095()
	{
		return this.field_23155;
	}

	protected class_2680 method_9598(class_2680 state, class_2470 rotation)
	{
		return state;
	}

	protected class_2498 method_9573(class_2680 state)
	{
		return this.field_23155.soundGroup;
	}

	protected class_3610 method_9545(class_2680 state)
	{
		return class_3612.field_15906.method_15785();
	}

	protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify)
	{
	}

	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify)
	{
	}

	protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved)
	{
		if (state.method_26204() != newState.method_26204()) world.method_8544(pos);
	}

	/** Properties of a block. */
	public static class class_2251
	{
		ToIntFunction<class_2680> luminance = state -> 0;
		boolean air;
		boolean collidable = true;
		boolean opaque = true;
		class_3620 mapColor = class_3620.field_16008;
		class_2498 soundGroup = class_2498.field_11544;

		public static class_2251 method_9637()
		{
			return new class_2251();
		}

		/**
		 * Copies only the luminance in this stub, unlike Minecraft, whose copy also takes the
		 * block's map colour, sound group, collision, opacity and strength.
		 */
		public static class_2251 method_9630(class_4970 block)
		{
			class_2251 settings = new class_2251();
			settings.luminance = block.field_23155.luminance;
			return settings;
		}

		public class_2251 method_9631(ToIntFunction<class_2680> luminance)
		{
			this.luminance = luminance;
			return this;
		}

		/**
		 * The strength is ignored in this stub, unlike Minecraft, which sets both hardness and
		 * blast resistance from it.
		 */
		public class_2251 method_9632(float strength)
		{
			return this;
		}

		public class_2251 method_22488()
		{
			this.opaque = false;
			return this;
		}

		public class_2251 method_31710(class_3620 mapColor)
		{
			this.mapColor = mapColor;
			return this;
		}

		public class_2251 method_9626(class_2498 soundGroup)
		{
			this.soundGroup = soundGroup;
			return this;
		}

		/**
		 * Only collision is turned off in this stub, unlike Minecraft, where no collision also
		 * makes the block non-opaque.
		 */
		public class_2251 method_9634()
		{
			this.collidable = false;
			return this;
		}

		public class_2251 method_26250()
		{
			this.air = true;
			return this;
		}
	}

	/** What every block state can do; most of it asks the block. */
	public abstract static class class_4971 extends class_2688<class_2248, class_2680>
	{
		protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values)
		{
			super(block, values);
		}

		protected abstract class_2680 method_26233();

		public class_2248 method_26204()
		{
			return this.field_24739;
		}

		public boolean method_27852(class_2248 block)
		{
			return this.field_24739 == block;
		}

		public boolean method_26215()
		{
			return this.field_24739.field_23155.air;
		}

		public int method_26213()
		{
			return this.field_24739.field_23155.luminance.applyAsInt(this.method_26233());
		}

		public class_3620 method_26205(class_1922 world, class_2338 pos)
		{
			return this.field_24739.field_23155.mapColor;
		}

		/** How much light the block stops: an opaque full block all of it. */
		public int method_26193(class_1922 world, class_2338 pos)
		{
			// Only 15 or 0 in this stub, unlike Minecraft, where a block that is neither an opaque
			// full cube nor transparent stops 1.
			return this.field_24739.field_23155.opaque && this.field_24739.field_23155.collidable && !this.method_26215() ? 15 : 0;
		}

		public class_2498 method_26231()
		{
			return this.field_24739.method_9573(this.method_26233());
		}

		public class_3610 method_26227()
		{
			return this.field_24739.method_9545(this.method_26233());
		}

		/** Whether the face is a full solid square: a block that collides is a full cube here. */
		public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction)
		{
			return this.field_24739.field_23155.collidable && !this.field_24739.field_23155.air;
		}

		public class_2680 method_26186(class_2470 rotation)
		{
			return this.field_24739.method_9598(this.method_26233(), rotation);
		}

		public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify)
		{
			this.field_24739.method_9612(this.method_26233(), world, pos, sourceBlock, sourcePos, notify);
		}

		public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify)
		{
			this.field_24739.method_9615(this.method_26233(), world, pos, oldState, notify);
		}

		public void method_26197(class_1937 world, class_2338 pos, class_2680 newState, boolean moved)
		{
			this.field_24739.method_9536(this.method_26233(), world, pos, newState, moved);
		}
	}
}
