package dallelin.core.self;

import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;

import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.RGB16;

/**
 * One IRGB16_Item stack that takes part in dye recipes, plus dyes: gives one of the item, its
 * color blended with each dye in turn.
 */
public class RecipeRGB16 extends class_1852
{
	public RecipeRGB16(class_7710 category)
	{
		super(category);
	}

	/** The slot of the one RGB16 stack, or -1 if the grid holds anything else, no dye or no such stack. */
	private static int findItemSlot(class_9694 input)
	{
		int itemSlot = -1;
		boolean dyed = false;

		for (int slot = 0; slot < input.method_59983(); slot++)
		{
			class_1799 stack = input.method_59984(slot);
			if (stack.method_7960()) continue;
			if (stack.method_7909() instanceof class_1769) dyed = true;
			else if (itemSlot == -1 && stack.method_7909() instanceof IRGB16_Item rgb16Item && rgb16Item.enableDyeRecipe(stack)) itemSlot = slot;
			else return -1;
		}

		return dyed ? itemSlot : -1;
	}

	@Override
	public boolean method_8115(class_9694 input, class_1937 world)
	{
		return findItemSlot(input) != -1;
	}

	@Override
	public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup)
	{
		int itemSlot = findItemSlot(input);
		if (itemSlot == -1) return class_1799.field_8037;
		class_1799 result = input.method_59984(itemSlot).method_46651(1);
		IRGB16_Item rgb16Item = (IRGB16_Item) result.method_7909();
		RGB16 rgb16 = rgb16Item.getRGB16(result).mutable();

		for (int slot = 0; slot < input.method_59983(); slot++)
		{
			if (input.method_59984(slot).method_7909() instanceof class_1769 dye) rgb16.blend(dye.method_7802().method_15434());
		}

		rgb16Item.setRGB16(result, rgb16);
		return result;
	}

	/** With dyeUseChance, each dye is kept back in the grid unless it is used by its chance. */
	@Override
	public class_2371<class_1799> method_8111(class_9694 input)
	{
		class_2371<class_1799> remainder = super.method_8111(input);
		int itemSlot = findItemSlot(input);
		if (itemSlot == -1) return remainder;
		class_1799 stack = input.method_59984(itemSlot);
		IRGB16_Item rgb16Item = (IRGB16_Item) stack.method_7909();

		if (rgb16Item.dyeUseChance(stack))
		{
			class_1799 result = this.method_8116(input, null);
			int dyeCounter = 0;

			for (int slot = 0; slot < input.method_59983(); slot++)
			{
				class_1799 dye = input.method_59984(slot);
				if (dye.method_7909() instanceof class_1769 && Math.random() >= rgb16Item.getDyeUseChance(result, dye, dyeCounter++)) remainder.set(slot, dye.method_46651(1));
			}
		}

		return remainder;
	}

	@Override
	public boolean method_8113(int width, int height)
	{
		return width * height >= 2;
	}

	@Override
	public class_1865<?> method_8119()
	{
		return Roster.RecipeSerializers.RGB16_COLORIZE.get();
	}
}
