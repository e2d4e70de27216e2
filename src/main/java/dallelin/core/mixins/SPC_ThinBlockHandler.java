package dallelin.core.mixins;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import dallelin.core.Configuration;

/**
 * Holds both mixins so the landing-block and fall-sound lookups share one offset and one config
 * switch.
 */
public class SPC_ThinBlockHandler
{
	@Mixin(Entity.class)
	public static abstract class _Entity
	{
		@Shadow
		protected abstract BlockPos m_216986_(float yOffset);

		// Living entities look for the block a fixed 0.09375 below their feet, so thin blocks are found as the landing block
		@Inject(method = "getOnPosLegacy", at = @At("HEAD"), cancellable = true)
		private void shetiphiancore_getLandingPos_ThinBlockYOffset(CallbackInfoReturnable<BlockPos> cir)
		{
			// When the config option is off, the original method runs unchanged.
			if (Configuration.CORE_EDITS.enableThinBlockHandler.get())
			{
				if ((Object)this instanceof LivingEntity)
				{
					// Returning a position here skips the rest of getOnPosLegacy; non-living
					// entities never reach this and keep the normal lookup.
					cir.setReturnValue(this.m_216986_(0.09375F));
					cir.cancel();
				}
			}
		}
	}

	@Mixin(LivingEntity.class)
	public static class _LivingEntity
	{
		// Uses the same 0.09375 offset for the block Y that the fall sound is taken from
		@ModifyVariable(method = "playBlockFallSound", at = @At(value = "INVOKE_ASSIGN", target = "Lnet/minecraft/util/Mth;floor(D)I", ordinal = 2), ordinal = 1)
		private int shetiphiancore_playBlockFallSound_ThinBlockYOffset(int original)
		{
			if (Configuration.CORE_EDITS.enableThinBlockHandler.get())
			{
				// Recomputes the floored Y from the entity's own height, discarding the captured
				// value, so both mixins agree; at Y 64.0 this gives floor(63.90625) = 63.
				original = Mth.m_14107_(((LivingEntity)(Object)this).m_20186_() - 0.09375D);
			}

			return original;
		}
	}
}
