package dallelin.core.common.rgb16;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;

public interface IRGB16_Block
{
	/**
	 * If possible, set add/subtract/blend the specified dye color with the specified RGB16.
	 * @return boolean {@code true} if the recoloring was successful.
	 */
	boolean recolorBlock(class_2680 state, class_1936 world, class_2338 pos, class_1657 player, class_1268 hand, class_2350 side, class_243 hitVec, String dyeKey);
}
