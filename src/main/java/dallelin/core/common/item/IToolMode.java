/*
 * Defines the single hook through which a player cycles the mode of a tool stack, forward or
 * backward, returning a boolean to the caller.
 */
package dallelin.core.common.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface IToolMode
{
	/**
	 * Called to change the mode of a tool.
	 * @param player - the player changing the mode
	 * @param stack - the stack whose mode is changed
	 * @param backward - if the mode should be changed in a "backward" type direction (useful for toggle type modes)
	 */
	public boolean changeMode(Player player, ItemStack stack, boolean backward);
}
