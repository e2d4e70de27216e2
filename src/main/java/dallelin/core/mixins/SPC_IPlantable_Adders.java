/*
 * Groups mixins that each make a block class implement IPlantable.getPlant; this outer class is
 * not a mixin itself. _AttachedStemBlock, _BushBlock and _BambooBlock return the world's state at
 * the position when it belongs to that block. The others return the block's default state without
 * reading the world.
 */
package dallelin.core.mixins;

import net.minecraft.class_1922;
import net.minecraft.class_2195;
import net.minecraft.class_2211;
import net.minecraft.class_2261;
import net.minecraft.class_2266;
import net.minecraft.class_2279;
import net.minecraft.class_2283;
import net.minecraft.class_2338;
import net.minecraft.class_2523;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;

import dallelin.core.common.IPlantable;

public class SPC_IPlantable_Adders
{
	@Mixin(class_2195.class)
	public static abstract class _AttachedStemBlock implements IPlantable
	{
		@Override
		public class_2680 getPlant(class_1922 world, class_2338 pos)
		{
			class_2680 state = world.method_8320(pos);

			// The block in the world is compared by identity with this instance; casting through
			// Object lets the mixin refer to its target. For example, if the position holds a
			// different block, the default state is returned instead.
			if (state.method_26204() != (Object) this) return ((class_2195) (Object) this).method_9564();

			return state;
		}
	}

	@Mixin(class_2261.class)
	public static abstract class _BushBlock implements IPlantable
	{
		@Override
		public class_2680 getPlant(class_1922 world, class_2338 pos)
		{
			class_2680 state = world.method_8320(pos);

			if (state.method_26204() != (Object) this) return ((class_2261) (Object) this).method_9564();

			return state;
		}
	}

	@Mixin(class_2211.class)
	public static abstract class _BambooBlock implements IPlantable
	{
		@Override
		public class_2680 getPlant(class_1922 world, class_2338 pos)
		{
			class_2680 state = world.method_8320(pos);

			if (state.method_26204() != (Object) this) return ((class_2211) (Object) this).method_9564();

			return state;
		}
	}

	@Mixin(class_2266.class)
	public static abstract class _CactusBlock implements IPlantable
	{
		@Override
		public class_2680 getPlant(class_1922 world, class_2338 pos)
		{
			// The world and position are ignored, so any variant placed in the world is reported
			// as the default state.
			return ((class_2266) (Object) this).method_9564();
		}
	}

	@Mixin(class_2279.class)
	public static abstract class _ChorusFlowerBlock implements IPlantable
	{
		@Override
		public class_2680 getPlant(class_1922 world, class_2338 pos)
		{
			return ((class_2279) (Object) this).method_9564();
		}
	}

	@Mixin(class_2283.class)
	public static abstract class _ChorusPlantBlock implements IPlantable
	{
		@Override
		public class_2680 getPlant(class_1922 world, class_2338 pos)
		{
			return ((class_2283) (Object) this).method_9564();
		}
	}

	@Mixin(class_2523.class)
	public static abstract class _SugarCaneBlock implements IPlantable
	{
		@Override
		public class_2680 getPlant(class_1922 world, class_2338 pos)
		{
			return ((class_2523) (Object) this).method_9564();
		}
	}
}
