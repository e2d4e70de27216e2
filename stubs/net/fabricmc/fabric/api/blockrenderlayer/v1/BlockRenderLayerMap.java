// Stand-in for Fabric API's BlockRenderLayerMap: sets the render layer of a block or fluid.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3611;
import net.minecraft.class_4696;

public final class BlockRenderLayerMap
{
	public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

	public void putBlock(class_2248 block, class_1921 layer)
	{
		class_4696.field_21469.put(block, layer);
	}

	public void putFluid(class_3611 fluid, class_1921 layer)
	{
		class_4696.field_21470.put(fluid, layer);
	}
}
