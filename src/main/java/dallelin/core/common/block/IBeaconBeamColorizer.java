package dallelin.core.common.block;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4538;

/**
 * Implemented by blocks that recolor a passing beacon beam; pos is this block and beacon is the
 * beam's source.
 */
public interface IBeaconBeamColorizer
{
	/**
	 * Get the color to change the beam passing through this block to.
	 * @param beacon [Position of the beacon]
	 * @return [Color to convert beam to]
	 */
	int getBeaconBeamColor(class_2680 state, class_4538 level, class_2338 pos, class_2338 beacon);
}
