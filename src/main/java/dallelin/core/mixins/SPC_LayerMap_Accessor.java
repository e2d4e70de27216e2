/*
 * Exposes the map that ItemBlockRenderTypes keeps from each block's registry delegate to a
 * predicate that decides which RenderType layers that block renders in.
 */
package dallelin.core.mixins;

import java.util.Collections;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.IRegistryDelegate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Targeting ItemBlockRenderTypes makes the static accessor read that class's own field directly.
 */
@Mixin(ItemBlockRenderTypes.class)
public interface SPC_LayerMap_Accessor
{
	// Body is replaced by Mixin with a getter for the target field
	@Accessor(value = "blockRenderChecks", remap = false)
	public static Map<IRegistryDelegate<Block>,Predicate<RenderType>> getBlockMap()
	{
		return Collections.emptyMap();
	}
}
