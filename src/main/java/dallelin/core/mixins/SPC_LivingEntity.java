/*
 * When a living entity lands, the block it lands on may replace the server's burst of landing
 * particles with its own. Blocks that decline, or that do not implement IExtendedAwarenessBlock,
 * get the normal burst.
 */
package dallelin.core.mixins;

import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import dallelin.core.common.block.IExtendedAwarenessBlock;

@Mixin(class_1309.class)
public class SPC_LivingEntity
{
	/**
	 * The block landed on may make its own landing particles.
	 */
	@Redirect(method = "fall", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/world/ServerWorld;spawnParticles(Lnet/minecraft/particle/ParticleEffect;DDDIDDDD)I"))
	private int shetiphiancore_fall_redirect(class_3218 world, class_2394 effect, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed, double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition)
	{
		// After the replaced call's own arguments, the redirect also receives the fall method's
		// arguments, which supply the landed state and position. Returning 0 stands in for the
		// count the replaced call would return.
		if (state.method_26204() instanceof IExtendedAwarenessBlock block && block.addLandingParticles(state, world, landedPosition, (class_1309) (Object) this, count)) return 0;
		return world.method_14199(effect, x, y, z, count, deltaX, deltaY, deltaZ, speed);
	}
}
