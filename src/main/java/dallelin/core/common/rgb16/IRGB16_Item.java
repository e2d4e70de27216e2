package dallelin.core.common.rgb16;

import net.minecraft.class_1799;

public interface IRGB16_Item
{
	/** The current color stored on this stack, or {@link #getStartingIndex(class_1799)} if not set. */
	default IRGB16 getRGB16(class_1799 stack)
	{
		return RGB16StackHelper.readOrDefaultRGB16(stack, this.getStartingIndex(stack));
	}

	/** Sets the given stack's color to the given RGB16, if the color differs. */
	default boolean setRGB16(class_1799 stack, IRGB16 rgb16)
	{
		return RGB16StackHelper.writeRGB16(stack, rgb16);
	}

	/** The Index of the color that will be used, by default, for this item. White. */
	default short getStartingIndex(class_1799 stack)
	{
		// 0x0FFF is R=15, G=15, B=15 under IRGB16.getIndex.
		return 0x0FFF;
	}

	/**
	 * Should the given item stack take part in Dye recipes.
	 */
	default boolean enableDyeRecipe(class_1799 stack)
	{
		return false;
	}

	/**
	 * Should the given item stack have a chance to not be consumed when used in a recipe that takes part in Dye recipes.
	 */
	default boolean dyeUseChance(class_1799 stack)
	{
		return false;
	}

	/**
	 * The use chance of the given item stack when used in a recipe that takes part in Dye recipes.
	 * 
	 * @param result    Output from the recipe
	 * @param dye       Dye stack being used to create result
	 * @param dyeCounter Number of times dye stacks have been applied to result.
	 * @return The chance, between 0 and 1.
	 */
	default double getDyeUseChance(class_1799 result, class_1799 dye, int dyeCounter)
	{
		// The default of 1 ignores both stacks and dyeCounter.
		return 1.0D;
	}
}
