/*
 * On the client's pick-block action, lets a block implementing IExtendedAwarenessBlock choose the
 * stack picked, and gives it the player and the current target as well. Other blocks use the
 * normal pick stack.
 */
package dallelin.core.mixins;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4538;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import dallelin.core.common.block.IExtendedAwarenessBlock;

@Mixin(class_310.class)
public class SPC_MinecraftClient
{
	/**
	 * These shadows are the client's player and its current target, read at the moment of picking
	 * and passed on to the block.
	 */
	@Shadow public class_746 field_1724;
	@Shadow public class_239 field_1765;

	/**
	 * The block looked at chooses the stack that picking it gives.
	 */
	@Redirect(method = "doItemPick", at = @At(value = "INVOKE", target = "Lnet/minecraft/block/Block;getPickStack(Lnet/minecraft/world/WorldView;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;)Lnet/minecraft/item/ItemStack;"))
	private class_1799 shetiphiancore_doItemPick_redirect(class_2248 block, class_4538 world, class_2338 pos, class_2680 state)
	{
		return block instanceof IExtendedAwarenessBlock aware ? aware.getPickBlock(state, world, pos, this.field_1724, this.field_1765) : block.method_9574(world, pos, state);
	}
}
