/*
 * Lets a model decide per block state, model data and possibly null render type whether ambient
 * occlusion applies when it is drawn.
 */
package dallelin.core.client.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IAdaptiveAmbientOcclusion
{
	boolean useAmbientOcclusion(@NotNull BlockState state, @NotNull ModelData modelData, @Nullable RenderType renderType);
}
