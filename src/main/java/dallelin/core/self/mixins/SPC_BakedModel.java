/*
 * A mixin gives BasicBakedModel Forge's IForgeBakedModel and IAdaptiveAmbientOcclusion methods.
 * Each ModelData-taking method pulls RenderData out of the Forge ModelData through getData and
 * passes it to the model's own overloads. Where the model returns null block or item layers, the
 * Forge defaults are used instead. A static hook at the end of getQuadsFrom swaps its result for
 * the ModelData-aware Forge getQuads.
 */
package dallelin.core.self.mixins;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.extensions.IForgeBakedModel;
import net.minecraftforge.client.model.data.ModelData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import dallelin.core.client.model.BasicBakedModel;
import dallelin.core.client.model.IAdaptiveAmbientOcclusion;
import dallelin.core.client.model.data.RenderData;
import dallelin.core.platform.ForgeClientHelper;

@Mixin(BasicBakedModel.class)
public class SPC_BakedModel implements IForgeBakedModel, IAdaptiveAmbientOcclusion
{
	private BasicBakedModel self()
	{
		// The cast goes through Object because the compiler only knows the mixin class. At runtime
		// this object is the BasicBakedModel the mixin is applied to.
		return (BasicBakedModel) (Object) this;
	}

	private RenderData getData(ModelData modelData)
	{
		final RenderData data = modelData.get(ForgeClientHelper.RENDER_DATA_WRAPPER);
		// When the ModelData has no wrapped RenderData, RenderData.EMPTY is returned, so the
		// delegates never get null data.
		return data != null ? data : RenderData.EMPTY;
	}

	public boolean useAmbientOcclusion(BlockState state, RenderType renderType)
	{
		// This overload has no ModelData, so it always passes empty render data.
		return self().useAmbientOcclusion(state, RenderData.EMPTY, renderType);
	}

	@Override
	public boolean useAmbientOcclusion(BlockState state, ModelData data, RenderType renderType)
	{
		return self().useAmbientOcclusion(state, getData(data), renderType);
	}

	public TextureAtlasSprite getParticleIcon(ModelData data)
	{
		return self().getParticleIcon(getData(data));
	}

	@Override
	public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data)
	{
		final List<RenderType> renderTypes = self().getBlockLayers(state, rand, getData(data));
		// A null layer list means the model has no layers of its own, so Forge's default
		// render-type set is used.
		if (renderTypes == null) return IForgeBakedModel.super.getRenderTypes(state, rand, data);
		return ChunkRenderTypeSet.of(renderTypes);
	}

	@Override
	public List<RenderType> getRenderTypes(ItemStack itemStack, boolean fabulous)
	{
		final List<RenderType> renderTypes = self().getItemLayers(itemStack, fabulous);
		if (renderTypes == null) return IForgeBakedModel.super.getRenderTypes(itemStack, fabulous);
		return renderTypes;
	}

	public List<BakedQuad> getQuads(BlockState state, Direction face, RandomSource rand, ModelData data, RenderType renderType)
	{
		return self().getQuads(state, face, rand, getData(data), renderType);
	}

	public List<BakedModel> getRenderPasses(ItemStack itemStack, boolean fabulous)
	{
		// Forge's signature supplies no random source, so a new one is created on each call.
		return self().getItemParts(itemStack, RandomSource.create(), fabulous);
	}

	// Routes quad lookups through Forge's ModelData-aware getQuads
	@Inject
	(
		method = "getQuadsFrom",
		at = @At(value = "TAIL"),
		cancellable = true,
		remap = false
	)
	private static void addForgeHandler(final BakedModel model, final BlockState state, final Direction face, final RandomSource random, final Object data, final RenderType type, final CallbackInfoReturnable<List<BakedQuad>> callback)
	{
		// Data that is not a ModelData, null included, is replaced by ModelData.EMPTY before the
		// Forge getQuads call.
		callback.setReturnValue(model.getQuads(state, face, random, (data instanceof ModelData modelData) ? modelData : ModelData.EMPTY, type));
		callback.cancel();
	}
}
