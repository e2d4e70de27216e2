package dallelin.core.common;

import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class Helpers
{
	/** Marks the block entity as changed and informs the clients of its block
	 *  @param tile - The block entity
	 */
	public static void syncTile(class_2586 tile)
	{
		tile.method_5431();
		class_2680 state = tile.method_11010();
		// Old and new state are the same instance, so this only pushes a render/client update
		// without a state change.
		tile.method_10997().method_8413(tile.method_11016(), state, state, 11);
	}
}
