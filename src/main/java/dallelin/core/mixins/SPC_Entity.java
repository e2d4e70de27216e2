/*
 * Hands two parts of an entity's contact with the ground to blocks that implement
 * IExtendedAwarenessBlock: the particles made while running on a block, and the sound group of a
 * block stepped on. Other blocks keep the game's behaviour.
 */
package dallelin.core.mixins;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import dallelin.core.common.block.IExtendedAwarenessBlock;

@Mixin(class_1297.class)
public class SPC_Entity
{
	/**
	 * The block run on may make its own running particles.
	 */
	@Inject(method = "spawnSprintingParticles", at = @At("HEAD"), cancellable = true)
	private void shetiphiancore_spawnSprintingParticles_inject(CallbackInfo ci)
	{
		class_1297 self = (class_1297) (Object) this;
		// The block under the feet is found 0.2 below the entity's position, so an entity standing
		// at y 64.0 looks at y 63.8, which floors to block 63.
		class_2338 pos = class_2338.method_49637(self.method_23317(), self.method_23318() - 0.2, self.method_23321());
		class_2680 state = self.method_37908().method_8320(pos);
		// Normal spawning is cancelled only when the block reports that it has made its own
		// particles.
		if (state.method_26204() instanceof IExtendedAwarenessBlock block && block.addRunningParticles(state, self.method_37908(), pos, self)) ci.cancel();
	}

	/**
	 * The block stepped on chooses its sound group.
	 */
	@Redirect(method = "playStepSound", at = @At(value = "INVOKE", target = "Lnet/minecraft/block/BlockState;getSoundGroup()Lnet/minecraft/sound/BlockSoundGroup;"))
	private class_2498 shetiphiancore_playStepSound_redirect(class_2680 state, class_2338 pos, class_2680 stateArgument)
	{
		return state.method_26204() instanceof IExtendedAwarenessBlock block ? block.getSound(state, ((class_1297) (Object) this).method_37908(), pos, (class_1297) (Object) this) : state.method_26231();
	}
}
