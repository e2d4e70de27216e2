/*
 * Fires BlockHighlightCallback from world rendering just as the game is about to draw the outline
 * of the targeted block. Listeners get the hit, the matrix stack, the immediate vertex consumers,
 * the camera and the tick counter.
 */
package dallelin.core.mixins;

import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_761;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

import dallelin.core.client.events.BlockHighlightCallback;

@Mixin(class_761.class)
public class SPC_WorldRenderer
{
	/**
	 * The client is read here for its current crosshair target.
	 */
	@Shadow @Final private class_310 field_4088;

	/**
	 * Fired just before the outline of the block looked at is drawn.
	 */
	@Inject(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/WorldRenderer;drawBlockOutline(Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;)V"), locals = LocalCapture.CAPTURE_FAILHARD)
	private void shetiphiancore_drawBlockOutline_inject(class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera, CallbackInfo ci, class_4587 matrices, class_4597.class_4598 immediate)
	{
		// The matrices and immediate consumers are captured from the render method's locals, and
		// CAPTURE_FAILHARD makes any mismatch in those locals an error rather than a silent skip.
		BlockHighlightCallback.EVENT.invoker().onDrawBlockHighlight((class_3965) this.field_4088.field_1765, matrices, immediate, camera, tickCounter);
	}
}
