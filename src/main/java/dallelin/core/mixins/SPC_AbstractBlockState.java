/*
 * Lets a block that implements IExtendedAwarenessBlock choose the map colour of its states. The
 * check runs before the state's own lookup, and a non-null answer from the block is returned in
 * place of that lookup.
 */
package dallelin.core.mixins;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import dallelin.core.common.block.IExtendedAwarenessBlock;

@Mixin(class_4970.class_4971.class)
public abstract class SPC_AbstractBlockState
{
	/**
	 * A block's own map colour replaces the state's; null keeps the state's.
	 */
	@Inject(method = "getMapColor", at = @At("HEAD"), cancellable = true)
	private void shetiphiancore_getMapColor_inject(class_1922 world, class_2338 pos, CallbackInfoReturnable<class_3620> cir)
	{
		// Casting through Object is how the mixin reaches its target instance, since the compiler
		// sees no relation between the mixin class and the state type.
		class_2680 state = (class_2680) (Object) this;
		class_3620 color = state.method_26204() instanceof IExtendedAwarenessBlock block ? block.getMapColor(state, world, pos) : null;
		if (color != null) cir.setReturnValue(color);
	}
}
