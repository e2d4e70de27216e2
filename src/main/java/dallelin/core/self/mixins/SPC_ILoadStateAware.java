/*
 * A mixin into ILoadStateAware forwards Forge's block-entity load and chunk-unload callbacks to
 * nowLoaded and nowUnloaded, each after Forge's default behaviour has run.
 */
package dallelin.core.self.mixins;

import net.minecraftforge.common.extensions.IForgeBlockEntity;

import org.spongepowered.asm.mixin.Mixin;

import dallelin.core.common.tileentity.ILoadStateAware;

@Mixin(ILoadStateAware.class)
public interface SPC_ILoadStateAware extends IForgeBlockEntity
{
	@Override
	default void onLoad()
	{
		IForgeBlockEntity.super.onLoad();
		((ILoadStateAware) this).nowLoaded();
	}

	@Override
	default void onChunkUnloaded()
	{
		IForgeBlockEntity.super.onChunkUnloaded();
		((ILoadStateAware) this).nowUnloaded();
	}
}
