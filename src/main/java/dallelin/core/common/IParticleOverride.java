/*
 * Declares one hook that receives a level, block position, block state and entity, and returns a
 * boolean.
 */
package dallelin.core.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface IParticleOverride
{
	public boolean overrideRunningEffects(Level level, BlockPos pos, BlockState state, Entity entity);
}
