/*
 * Rotates a block state on the Fabric side. A block that implements IEnhancedRotation rotates
 * itself with the world, position and context; any other block uses the state's own rotation.
 */
package dallelin.core.platform;

import net.minecraft.class_1838;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2680;

import dallelin.core.common.block.IEnhancedRotation;

public class FabricCommonHelper implements ICommonHelper
{
	@Override
	public class_2680 rotate(class_2680 state, class_1936 world, class_2338 pos, class_2470 rotation, class_1838 context)
	{
		// The context may be null here, as ICommonHelper allows, and goes to the block unchanged.
		if (state.method_26204() instanceof IEnhancedRotation enhancedRotation)
			return enhancedRotation.rotate(state, world, pos, rotation, context);
		else
			return state.method_26186(rotation);
	}
}
