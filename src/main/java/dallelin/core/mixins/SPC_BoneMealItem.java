/*
 * Before useOnFertilizable runs, fires BonemealCallback with the state at the target position. Any
 * result other than field_5811 replaces the original handling.
 */
package dallelin.core.mixins;

import net.minecraft.class_1269;
import net.minecraft.class_1752;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import dallelin.core.common.events.BonemealCallback;

@Mixin(class_1752.class)
public class SPC_BoneMealItem
{
	@Inject(method = "useOnFertilizable", at = @At("HEAD"), cancellable = true)
	private static void shetiphiancore_useBonemeal_inject(class_1799 stack, class_1937 world, class_2338 pos, CallbackInfoReturnable<Boolean> cir)
	{
		class_2680 state = world.method_8320(pos);
		class_1269 result = BonemealCallback.EVENT.invoker().onApplyBonemeal(state, world, pos, stack);

		if (result != class_1269.field_5811)
		{
			// One item is taken from the stack only when method_23665 is true.
			if (result.method_23665())
			{
				stack.method_7934(1);
			}

			// The return value mirrors that same flag, and cancelling skips the original method
			// body.
			cir.setReturnValue(result.method_23665());
			cir.cancel();
		}
	}
}
