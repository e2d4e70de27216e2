/*
 * Defines the single hook through which a player cycles the mode of a tool stack, forward or
 * backward, returning a boolean to the caller.
 */
package dallelin.core.common.item;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public interface IToolMode
{
	/**
	 * Called to change the mode of a tool.
	 * @param player - the player changing the mode
	 * @param stack - the stack whose mode is changed
	 * @param backward - if the mode should be changed in a "backward" type direction (useful for toggle type modes)
	 */
	public boolean changeMode(class_1657 player, class_1799 stack, boolean backward);
}
