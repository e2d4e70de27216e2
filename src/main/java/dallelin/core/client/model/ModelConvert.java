/*
 * Replaces baked models in a model registry with wrappers from this package. toMultiLayer walks
 * every valid state of a block and maps it to a model location, either with the default
 * StateMapper or with a caller's MultiStateMapper. It then wraps the registered model so its quads
 * are split by render layer. toAdjustedOBJ swaps a single OBJ baked model for an
 * AdjustedOBJBakedModel unless the "itemtransformhelper" mod is loaded.
 */
package dallelin.core.client.model;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.statemap.DefaultStateMapper;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.WeightedBakedModel;
import net.minecraft.util.IRegistry;
import net.minecraftforge.client.model.Attributes;
import net.minecraftforge.client.model.b3d.B3DLoader;
import net.minecraftforge.client.model.obj.OBJModel;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModelConvert
{
	public static final ModelConvert INSTANCE = new ModelConvert();

	public void toMultiLayer(Block block, IRegistry<ModelResourceLocation, IBakedModel> registry)
	{
		// Uses the default state mapping for every state.
		this.toMultiLayer(block, registry, null);
	}

	public void toMultiLayer(Block block, IRegistry<ModelResourceLocation, IBakedModel> registry, MultiStateMapper mapper)
	{
		// Null inputs make this a no-op.
		if (block == null || registry == null) return;

		for (IBlockState iBlockState : block.getBlockState().getValidStates())
		{
			ModelResourceLocation resource = StateMapper.INSTANCE.getResource(iBlockState, mapper);
			Object model = registry.getObject(resource);

			// A baked B3D model is a class nested in B3DLoader (B3DModel is the unbaked file data).
			if (model instanceof OBJModel.OBJBakedModel || (model != null && model.getClass().getEnclosingClass() == B3DLoader.class))
				;// left as is
			else if (model instanceof WeightedBakedModel)
				registry.putObject(resource, new WeightedMultiLayerModel((WeightedBakedModel) model, Attributes.DEFAULT_BAKED_FORMAT));
			else if (model != null)
			{
				// Any other non-null model gets a plain layer-splitting wrapper, and states with
				// no registered model are skipped.
				registry.putObject(resource, new MultiLayerModel((IBakedModel) model, Attributes.DEFAULT_BAKED_FORMAT));
			}
		}
	}

	public void toAdjustedOBJ(ModelResourceLocation location, IRegistry<ModelResourceLocation, IBakedModel> registry)
	{
		// With that mod loaded, the registry is left untouched.
		if (Loader.isModLoaded("itemtransformhelper")) return;
		if (location == null || registry == null) return;

		Object model = registry.getObject(location);
		// Only an OBJ baked model is replaced; the location string also decides which JSON file
		// the wrapper reads its transforms from.
		if (model instanceof OBJModel.OBJBakedModel) registry.putObject(location, new AdjustedOBJBakedModel((OBJModel.OBJBakedModel) model, location.toString()));
	}

	public static abstract class MultiStateMapper extends StateMapperBase
	{
		/**
		 * Exposes the protected mapping of a subclass so StateMapper can call it from this
		 * package.
		 */
		protected ModelResourceLocation getModelResource(IBlockState iBlockState)
		{
			return this.getModelResourceLocation(iBlockState);
		}
	}

	public static class StateMapper extends DefaultStateMapper
	{
		public static final StateMapper INSTANCE = new StateMapper();

		protected ModelResourceLocation getResource(IBlockState iBlockState, MultiStateMapper mapper)
		{
			// A caller's mapper takes precedence over the default mapping.
			return mapper != null ? mapper.getModelResource(iBlockState) : this.getModelResourceLocation(iBlockState);
		}
	}
}
