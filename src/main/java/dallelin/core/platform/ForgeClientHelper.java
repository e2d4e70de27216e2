/*
 * Client-side Forge implementations of the platform helper calls: building retextured models,
 * posting container screen render events, reading render layers, and rendering blocks with custom
 * render data. RenderData is passed to Forge renderers by wrapping it in ModelData under the
 * RENDER_DATA_WRAPPER property. A shared cache makes that wrapping reuse one ModelData per
 * RenderData value.
 */
package dallelin.core.platform;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.data.ModelProperty;
import net.minecraftforge.common.MinecraftForge;

import dallelin.core.client.model.RetexturedBlockModel;
import dallelin.core.client.model.data.RenderData;
import dallelin.core.self.client.render.CustomRenderLayer;

public class ForgeClientHelper implements IClientHelper
{
	/**
	 * Key under which the RenderData is stored inside ModelData; models read it back through this
	 * same property instance.
	 */
	public static ModelProperty<RenderData> RENDER_DATA_WRAPPER = new ModelProperty<>();

	@Override
	public RetexturedBlockModel makeRetexturedBlockModel(BlockModel base)
	{
		// Carries over the parent location, elements, texture map, AO flag, GUI light, transforms
		// and overrides, and then Forge's custom data, so the copy matches the base model.
		RetexturedBlockModel retexturedBlockModel = new RetexturedBlockModel(base.getParentLocation(), base.getElements(), base.textureMap, base.hasAmbientOcclusion(), base.getGuiLight(), base.getTransforms(), base.getOverrides());
		retexturedBlockModel.customData.copyFrom(base.customData);
		return retexturedBlockModel;
	}

	@Override
	public void fireContainerScreenRenderEvent(boolean background, AbstractContainerScreen<?> guiContainer, GuiGraphics guiGraphics, int mouseX, int mouseY)
	{
		// The flag chooses which Forge event is posted: the background event or the foreground
		// event.
		if (background)
			MinecraftForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Background(guiContainer, guiGraphics, mouseX, mouseY));
		else
			MinecraftForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Foreground(guiContainer, guiGraphics, mouseX, mouseY));
	}

	@Override
	public List<RenderType> getLayers(BlockState state, BakedModel model, RandomSource randomSource)
	{
		// Layers are asked for with empty model data, so they depend only on the state and the
		// random source.
		return model.getRenderTypes(state, randomSource, ModelData.EMPTY).asList();
	}

	@Override
	public void updateRenderData(BlockEntity tile)
	{
		tile.requestModelDataUpdate();
	}

	@Override
	public RenderType getLineType(double width)
	{
		return CustomRenderLayer.getLines(width);
	}

	@Override
	public RenderType getDepthlessLineType(double width)
	{
		return CustomRenderLayer.getDepthlessLines(width);
	}

	@Override
	public ItemColors getItemColors()
	{
		return Minecraft.getInstance().getItemColors();
	}

	// Caches built model data per render data, so it is not rebuilt on every render call
	private static final Cache<RenderData, ModelData> DATA_CACHE = CacheBuilder.newBuilder().expireAfterWrite(5, TimeUnit.MINUTES).build();

	@Override
	public void renderModel(ModelBlockRenderer renderer, PoseStack.Pose pose, VertexConsumer buffers, BlockState state, BakedModel model, float red, float green, float blue, int packedLight, int packedOverlay, RenderData renderData, RenderType renderType)
	{
		renderer.renderModel(pose, buffers, state, model, red, green, blue, packedLight, packedOverlay, getModelData(renderData), renderType);
	}

	/**
	 * Empty render data maps straight to ModelData.EMPTY and is never cached. If building the
	 * cached value throws, the ExecutionException is caught and EMPTY is returned as well.
	 */
	private ModelData getModelData(RenderData renderData)
	{
		ModelData modelData = ModelData.EMPTY;

		if (!renderData.isEmpty())
		{
			try
			{
				modelData = DATA_CACHE.get(renderData, () ->
					ModelData.builder().with(RENDER_DATA_WRAPPER, renderData).build());
			}
			catch (ExecutionException ex)
			{}
		}

		return modelData;
	}

	@Override
	public void tesselateBlock(ModelBlockRenderer renderer, BlockAndTintGetter world, BakedModel model, BlockState state, BlockPos pos, PoseStack poseStack, VertexConsumer buffers, boolean checkSides, RandomSource random, long seed, int packedOverlay, RenderData renderData, RenderType renderType)
	{
		renderer.tesselateBlock(world, model, state, pos, poseStack, buffers, checkSides, random, seed, packedOverlay, getModelData(renderData), renderType);
	}
}
