package dallelin.core.common;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface IBonemealable
{
	/** Is this block growable? */
	public boolean canGrow(Level world, BlockPos pos, BlockState state, boolean growable);
	
	/** Can you apply bonemeal to this block? */
	public boolean canUseBonemeal(Level world, Random random, BlockPos pos, BlockState state);
	
	/** Apply bonemeal growth to block when applied */
	public void grow(Level world, Random random, BlockPos pos, BlockState state);
}
