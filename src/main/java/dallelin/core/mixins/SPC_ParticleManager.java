/*
 * Lets blocks implementing IExtendedAwarenessBlock make their own particles when they are broken
 * and while they are being hit. The particle manager's own particles are cancelled when the block
 * says it has handled them.
 */
package dallelin.core.mixins;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import dallelin.core.common.block.IExtendedAwarenessBlock;

@Mixin(class_702.class)
public class SPC_ParticleManager
{
	/**
	 * This is the client world the particles are made in, and both hooks read it.
	 */
	@Shadow protected class_638 field_3834;

	@Inject(method = "addBlockBreakParticles", at = @At("HEAD"), cancellable = true)
	private void shetiphiancore_addBlockBreakParticles_inject(class_2338 pos, class_2680 state, CallbackInfo ci)
	{
		// A break has no hit result, so the block receives null for it.
		if (state.method_26204() instanceof IExtendedAwarenessBlock block && block.addDestroyParticles(state, this.field_3834, pos, null, this)) ci.cancel();
	}

	@Inject(method = "addBlockBreakingParticles", at = @At("HEAD"), cancellable = true)
	private void shetiphiancore_addBlockBreakingParticles_inject(class_2338 pos, class_2350 direction, CallbackInfo ci)
	{
		// The breaking hook gets only a position and a face, so the state is read from the world
		// and a hit result is built at the block's centre on that face.
		class_2680 state = this.field_3834.method_8320(pos);
		if (state.method_26204() instanceof IExtendedAwarenessBlock block && block.addHitParticles(state, this.field_3834, pos, new class_3965(class_243.method_24953(pos), direction, pos, false), this)) ci.cancel();
	}
}
