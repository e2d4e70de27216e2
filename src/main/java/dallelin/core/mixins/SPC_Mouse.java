/*
 * Offers each mouse scroll to the PlayerInputCallback scroll event before the game handles it, and
 * a listener that returns true cancels the scroll.
 */
package dallelin.core.mixins;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import dallelin.core.common.events.PlayerInputCallback;

@Mixin(class_312.class)
public class SPC_Mouse
{
	@Shadow @Final private class_310 field_1779;

	/**
	 * A cancelled scroll leaves the hotbar alone.
	 */
	@Inject(method = "onMouseScroll", at = @At("HEAD"), cancellable = true)
	private void shetiphiancore_onMouseScroll_inject(long window, double horizontal, double vertical, CallbackInfo ci)
	{
		// The vertical offset is passed before the horizontal one, the reverse of this method's
		// parameter order, and the last argument is false.
		if (PlayerInputCallback.Mouse.SCROLL.invoker().scroll(this.field_1779, (class_312) (Object) this, vertical, horizontal, false)) ci.cancel();
	}
}
