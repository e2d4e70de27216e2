package dallelin.core.mixins;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.model.geometry.IGeometryLoader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the event's loaders field, which maps each loader id to its geometry loader.
 */
@Mixin(ModelEvent.RegisterGeometryLoaders.class)
public interface SPC_Accessor_LoaderRegistry
{
	@Accessor("loaders")
	public Map<ResourceLocation, IGeometryLoader<?>> getLoaders();
}
