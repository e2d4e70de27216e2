/*
 * Takes over per-position drawing in the chunk build task's render method, so fluids and blocks
 * are drawn in the layers that RenderHooks chooses. One redirect records the region and position
 * and answers the fluid lookup with the empty fluid. Another redirect answers every render-type
 * query with field_11455. The inject placed right after the fluid lookup then reads the recorded
 * region and position. For each layer it draws the fluid and the block and updates the chunk data
 * through the accessor. The two fields carry state from the redirect to the inject, so the
 * redirect must run first for each position.
 */
package dallelin.core.mixins;

import java.util.Random;
import java.util.Set;

import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_287;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_4587;
import net.minecraft.class_750;
import net.minecraft.class_776;
import net.minecraft.class_846;
import net.minecraft.class_853;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import dallelin.core.client.RenderHooks;

@Mixin(class_846.class_851.class_4578.class)
public class SPC_ChunkBuilder
{
	/**
	 * Written by the fluid-lookup redirect and read by the inject that follows it; they hold only
	 * the most recent position.
	 */
	private class_853 spc_ChunkRenderRegion;
	private class_2338 spc_BlockPos;

	// - This is to force-clear the fluid state so the vanilla pass skips it - //
	@Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/chunk/ChunkRendererRegion;getFluidState(Lnet/minecraft/util/math/BlockPos;)Lnet/minecraft/fluid/FluidState;"))
	private class_3610 shetiphiancore_getFluidState_redirect(class_853 chunkRendererRegion, class_2338 blockPos)
	{
		this.spc_ChunkRenderRegion = chunkRendererRegion;
		this.spc_BlockPos = blockPos;

		// The vanilla fluid branch receives the empty fluid and so draws nothing at this position.
		return class_3612.field_15906.method_15785();
	}

	@Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/block/BlockState;getRenderType()Lnet/minecraft/block/BlockRenderType;"))
	private class_2464 shetiphiancore_getRenderType_redirect(class_2680 blockState)
	{
		// Block rendering is taken over by the inject below
		return class_2464.field_11455;
	}

	// - This is to render the cleared fluid and the block while swapping the drawing layer - //
	@Inject(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/chunk/ChunkRendererRegion;getFluidState(Lnet/minecraft/util/math/BlockPos;)Lnet/minecraft/fluid/FluidState;", shift = At.Shift.AFTER))
	private void shetiphiancore_render_inject(float cameraX, float cameraY, float cameraZ, class_846.class_849 chunkData, class_750 blockBufferBuilderStorage, CallbackInfoReturnable<Set<class_2586>> cir)
	{
		// This cast works because SPC_ChunkBuilderData_Accessor is mixed into the chunk data
		// class.
		SPC_ChunkBuilderData_Accessor spc_data = (SPC_ChunkBuilderData_Accessor) chunkData;
		class_776 spc_RenderManager = class_310.method_1551().method_1541();
		// A new matrix stack and Random are created for each position.
		class_4587 spc_MatrixStack = new class_4587();
		Random spc_Random = new Random();

		class_2680 spc_BlockState = spc_ChunkRenderRegion.method_8320(spc_BlockPos);
		// Data is embedded once, before any layer pass, so every layer's block draw sees the same
		// data.
		RenderHooks.embedExtraRenderData(spc_BlockState, spc_BlockPos);
		// The real fluid state is read here, because the vanilla lookup was answered with the
		// empty fluid.
		class_3610 spc_FluidState = spc_ChunkRenderRegion.method_8316(spc_BlockPos);

		for (class_1921 spc_RenderLayer : RenderHooks.getBlockRenderLayers())
		{
			// Code running during this layer's draws can read the layer through getActiveLayer.
			RenderHooks.setActiveRenderLayer(spc_RenderLayer);

			if (!spc_FluidState.method_15769() && RenderHooks.canRenderInLayer(spc_FluidState, spc_RenderLayer))
			{
				class_287 spc_BufferBuilder = blockBufferBuilderStorage.method_3154(spc_RenderLayer);

				// Set.add returns true only on the first use of a layer, so each layer's buffer is
				// begun once per chunk even though many positions share it.
				if (spc_data.getInitializedLayers().add(spc_RenderLayer))
				{
					spc_BufferBuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1590);
				}

				// When the draw reports that it wrote output, the chunk is marked non-empty and
				// this layer is recorded as holding geometry.
				if (spc_RenderManager.method_3352(spc_BlockPos, spc_ChunkRenderRegion, spc_BufferBuilder, spc_FluidState))
				{
					spc_data.setEmpty(false);
					spc_data.getNonEmptyLayers().add(spc_RenderLayer);
				}
			}

			// field_11455 is the value the render-type redirect returns to vanilla code, and here
			// it means there is nothing to draw for this block.
			if (spc_BlockState.method_26217() != class_2464.field_11455 && RenderHooks.canRenderInLayer(spc_BlockState, spc_RenderLayer))
			{
				class_287 spc_BufferBuilder = blockBufferBuilderStorage.method_3154(spc_RenderLayer);

				if (spc_data.getInitializedLayers().add(spc_RenderLayer))
				{
					spc_BufferBuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1590);
				}

				// Push and pop keep this block's translation from carrying over to the next layer
				// or position.
				spc_MatrixStack.method_22903();

				// Masking with 15 gives the offset within the 16-block section, for example x = 37
				// gives 5 and x = -3 gives 13.
				spc_MatrixStack.method_22904(spc_BlockPos.method_10263() & 15, spc_BlockPos.method_10264() & 15, spc_BlockPos.method_10260() & 15);

				if (spc_RenderManager.method_3355(spc_BlockState, spc_BlockPos, spc_ChunkRenderRegion, spc_MatrixStack, spc_BufferBuilder, true, spc_Random))
				{
					spc_data.setEmpty(false);
					spc_data.getNonEmptyLayers().add(spc_RenderLayer);
				}

				spc_MatrixStack.method_22909();
			}

			// The active layer is cleared, so it reads null outside a layer pass.
			RenderHooks.setActiveRenderLayer(null);
		}
	}
}
