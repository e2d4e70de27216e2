/*
 * Lets a block supply render-time data for a position: by default it returns the block entity at
 * that position if it implements IExtraRenderDataProvider, and null otherwise.
 */
package dallelin.core.common.block;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import dallelin.core.common.tileentity.IExtraRenderDataProvider;

public interface IRequiresExtraRenderData
{
	default IExtraRenderDataProvider getExtraRenderDataProvider(class_2680 state, class_1937 world, class_2338 pos)
	{
		class_2586 te = world.method_8321(pos);

		return te instanceof IExtraRenderDataProvider ? (IExtraRenderDataProvider) te : null;
	}
}
