package dallelin.core.common.block;

import net.minecraft.class_1838;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

/**
 * Implement this to rotate using the world, the position or the request context.
 */
public interface IEnhancedRotation
{
	/**
	 * Rotate a BlockState in world
	 * @param state - The existing BlockState
	 * @param world - Reference to the world
	 * @param pos - Position of the BlockState in world
	 * @param rotation - The rotation desired
	 * @param context - The request context (if available)
	 * @return The new state
	 */
	default class_2680 rotate(class_2680 state, class_1936 world, class_2338 pos, class_2470 rotation, @Nullable class_1838 context)
	{
		// The default ignores world, pos and context and uses only the state's own rotation.
		return state.method_26186(rotation);
	}
}
