// Stand-in for Fabric API's BlendMode: the block render layer a quad is drawn in (DEFAULT: the block's own).
package net.fabricmc.fabric.api.renderer.v1.material;

import net.minecraft.class_1921;

public enum BlendMode
{
	DEFAULT(null), SOLID(class_1921.method_23577()), CUTOUT_MIPPED(class_1921.method_23579()), CUTOUT(class_1921.method_23581()), TRANSLUCENT(class_1921.method_23583());

	public final class_1921 blockRenderLayer;

	BlendMode(class_1921 blockRenderLayer)
	{
		this.blockRenderLayer = blockRenderLayer;
	}

	public static BlendMode fromRenderLayer(class_1921 layer)
	{
		for (BlendMode mode : values()) if (mode.blockRenderLayer == layer) return mode;
		return DEFAULT;
	}
}
