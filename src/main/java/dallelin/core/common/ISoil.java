/*
 * Decides whether a block can hold a plant. A block implementing ISoil answers through
 * canSustainPlant, which is false by default. Any other block is judged by the plant's Type, a
 * c:plant_support tag for that type, and, for some types, nearby blocks or fluids.
 */
package dallelin.core.common;

import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3486;
import net.minecraft.class_3610;

public interface ISoil
{
	public default boolean isFertile(class_2680 state, class_1922 world, class_2338 pos)
	{
		return false;
	}

	public default boolean canSustainPlant(class_2680 state, class_1922 world, class_2338 pos, class_2350 facing, IPlantable plantable)
	{
		return false;
	}

	public static boolean canBlockSustainPlant(class_2680 state, class_1922 world, class_2338 pos, class_2350 facing, IPlantable plantable)
	{
		if (state.method_26204() instanceof ISoil)
			return ((ISoil)state.method_26204()).canSustainPlant(state, world, pos, facing, plantable);

		// The plant type is asked for pos moved one step toward facing, not for the soil position
		// itself.
		IPlantable.Type type = plantable.getPlantType(world, pos.method_10093(facing));
		boolean inTag = TagHelper.isBlockInTag(state.method_26204(), "c:plant_support/" + type);

		switch (type)
		{
			case BEACH:
				if (inTag)
				{
					boolean hasWater = false;

					// Needs the tag plus a class_2246.field_10110 block or a
					// class_3486.field_15517 fluid beside the soil in one of field_11062's
					// directions; the first match returns true.
					for (class_2350 face: class_2350.class_2353.field_11062)
					{
						class_2680 blockState = world.method_8320(pos.method_10093(face));
						class_3610 fluidState = world.method_8316(pos.method_10093(face));
						hasWater |= blockState.method_27852(class_2246.field_10110);
						hasWater |= fluidState.method_15767(class_3486.field_15517);
						if (hasWater) return true;
					}
				}
				
				return false;
			case CAVE: return inTag || state.method_26206(world, pos, class_2350.field_11036);
			case LAVA: return inTag || world.method_8316(pos).method_15767(class_3486.field_15518);
            case WATER: return inTag || world.method_8316(pos).method_15767(class_3486.field_15517);
            default: return inTag;
		}
	}
}
