/*
 * After a loot table generates its drops, passes the resulting list and the loot context to the
 * ModifyLootCallback event, so listeners can add, remove or change stacks before the caller
 * receives the list.
 */
package dallelin.core.mixins;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_47;
import net.minecraft.class_52;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import dallelin.core.common.events.ModifyLootCallback;

@Mixin(class_52.class)
public class SPC_LootTable
{
	/**
	 * Listeners change the very list that the loot table returns.
	 */
	@Inject(method = "generateLoot", at = @At("RETURN"))
	private void shetiphiancore_generateLoot_inject(class_47 context, CallbackInfoReturnable<List<class_1799>> cir)
	{
		ModifyLootCallback.EVENT.invoker().modifyLoot(cir.getReturnValue(), context);
	}
}
