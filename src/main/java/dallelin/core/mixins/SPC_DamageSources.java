/*
 * After each class_8109 is constructed, passes its shadowed field_42296 registry to
 * DamageSourcesCallback listeners, once per instance.
 */
package dallelin.core.mixins;

import net.minecraft.class_2378;
import net.minecraft.class_5455;
import net.minecraft.class_8109;
import net.minecraft.class_8110;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import dallelin.core.common.events.DamageSourcesCallback;

@Mixin(class_8109.class)
public class SPC_DamageSources
{
	@Shadow
	@Final
	public class_2378<class_8110> field_42296;

	@Inject(method = "<init>", at = @At("RETURN"))
	private void shetiphiancore_init_inject(class_5455 dynamicRegistryManager, CallbackInfo ci)
	{
		// Injecting at RETURN ensures the constructor has already assigned the registry field
		// before listeners read it.
		DamageSourcesCallback.EVENT.invoker().onLoad(field_42296);
	}
}
