/*
 * At the start of onCrafted(ItemStack), fires PlayerCraftingCallback with the shadowed field_7868,
 * the stack and field_7870. This happens only when field_7869 is above zero.
 */
package dallelin.core.mixins;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import dallelin.core.common.events.PlayerCraftingCallback;

@Mixin(class_1734.class)
public class SPC_CraftingResultSlot
{
	@Shadow private int field_7869;
	@Shadow @Final private class_1657 field_7868;
	@Shadow @Final private class_8566 field_7870;

	@Inject(method = "onCrafted(Lnet/minecraft/item/ItemStack;)V", at = @At("HEAD"))
	private void shetiphiancore_onPlayerCrafting_inject(class_1799 stack, CallbackInfo ci)
	{
		// When field_7869 is zero or negative, listeners are not told about this call.
		if (this.field_7869 > 0)
		{
			PlayerCraftingCallback.EVENT.invoker().onItemCrafted(field_7868, stack, field_7870);
		}
	}
}
