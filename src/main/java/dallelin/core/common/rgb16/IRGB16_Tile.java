package dallelin.core.common.rgb16;

import net.minecraft.class_1657;

public interface IRGB16_Tile
{
	/** Variable color that may differ based on player game settings. */
	public RGB16 getRGB16(class_1657 player);

	/**
	 * Sets the values of this variable color based on the given rgb16 index;
	 * @param rgb16Index Index value of the new variable rgb16 color. 0 to 4,095, inclusive.
	 * @param player Player initiating the change. Can be null.
	 * 
	 * @return True if this tile was dirty, and now needs to be synced.
	 */
	public boolean setRGB16(short rgb16Index, class_1657 player);
}
