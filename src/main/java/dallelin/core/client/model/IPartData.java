package dallelin.core.client.model;

import net.minecraft.client.resources.model.BlockModelRotation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public interface IPartData
{
	/** The name of the part. */
	public String getName();
	
	/** The location of the part model resource. */
	public ResourceLocation getLocation();
	
	/** The default texture used on the model's generic texture map. */
	public String getDefaultTexture();
	
	public default BlockModelRotation[] getRotations()
	{
		return new BlockModelRotation[] { BlockModelRotation.X0_Y0, BlockModelRotation.X0_Y90, BlockModelRotation.X0_Y180, BlockModelRotation.X0_Y270 };
	}
}
