/*
 * Handles Forge bonemeal events for blocks whose class implements IBonemealable. When canGrow
 * agrees, grow runs only if world.field_72995_K is false and canUseBonemeal also agrees. The event
 * is set to ALLOW on both sides.
 */
package dallelin.core.internal;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import dallelin.core.common.IBonemealable;

public class EventHandler
{
	@SubscribeEvent
	public void onApplyBonemeal(BonemealEvent event)
	{
		IBlockState state = event.getBlock();

		// The null check skips events that carry no block state.
		if (state != null && state.func_177230_c() instanceof IBonemealable)
		{
			IBonemealable bonemealable = ((IBonemealable) state.func_177230_c());
			World world = event.getWorld();
			BlockPos pos = event.getPos();

			if (bonemealable.canGrow(world, pos, state, world.field_72995_K))
			{
				if (!world.field_72995_K && bonemealable.canUseBonemeal(world, world.field_73012_v, pos, state))
					bonemealable.grow(world, world.field_73012_v, pos, state);

				// Set whenever canGrow passes, even if grow did not run on this side.
				event.setResult(Event.Result.ALLOW);
			}
		}
	}
}
