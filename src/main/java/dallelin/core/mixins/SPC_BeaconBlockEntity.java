/*
 * Changes how a beacon's beam passes through the blocks above it. In the beacon's tick, the
 * opacity check of a block implementing IBeaconBeamColorizer is replaced by adding a beam segment
 * of that block's colour.
 */
package dallelin.core.mixins;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2580;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import dallelin.core.common.block.IBeaconBeamColorizer;

@Mixin(class_2580.class)
public class SPC_BeaconBlockEntity
{
	/**
	 * A colorizer block lets the beam through and starts a segment of its colour.
	 */
	@Redirect(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/block/BlockState;getOpacity(Lnet/minecraft/world/BlockView;Lnet/minecraft/util/math/BlockPos;)I"))
	private static int shetiphiancore_tick_redirect(class_2680 state, class_1922 world, class_2338 pos, class_1937 level, class_2338 beacon, class_2680 beaconState, class_2580 blockEntity)
	{
		// Other blocks keep their own opacity.
		if (!(state.method_26204() instanceof IBeaconBeamColorizer colorizer)) return state.method_26193(world, pos);
		blockEntity.method_10937().add(new class_2580.class_2581(colorizer.getBeaconBeamColor(state, level, pos, beacon)));
		// Returning 0 reports no opacity for the colorizer, after its segment has been added to
		// the beam's list.
		return 0;
	}
}
