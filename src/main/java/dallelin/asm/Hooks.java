/*
 * Decides whether an entity's running particles should go ahead by finding the block under it and
 * letting that block intercept the effect. The first position sits 0.0625 below field_70163_u,
 * with a deeper fallback. A block implementing IParticleOverride handles the effect itself, and
 * the method then returns the negation of its answer. Any other block yields true.
 */
package dallelin.asm;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

import dallelin.core.common.IParticleOverride;

public class Hooks
{
	public static boolean entityRunParticles(Entity entity)
	{
		int x = MathHelper.func_76128_c(entity.field_70165_t);
		int y = MathHelper.func_76128_c(entity.field_70163_u - 0.0625D);
		int z = MathHelper.func_76128_c(entity.field_70161_v);
		BlockPos pos = new BlockPos(x, y, z);

		// When the first position passes func_175623_d, the sample drops to 0.2 below instead,
		// with the x and z columns unchanged.
		if(entity.func_130014_f_().func_175623_d(pos))
		{
			pos = new BlockPos(x, MathHelper.func_76128_c(entity.field_70163_u - 0.20000000298023224D), z);
		}

		IBlockState state = entity.func_130014_f_().func_180495_p(pos);

		if(state.func_177230_c() instanceof IParticleOverride)
		{
			// Returns false when overrideRunningEffects reports it handled the effect itself.
			return !((IParticleOverride)state.func_177230_c()).overrideRunningEffects(entity.func_130014_f_(), pos, state, entity);
		}

		return true;
	}
}
