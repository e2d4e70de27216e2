/*
 * Exposes the chunk data's set of layers holding geometry, its set of layers whose buffers have
 * been begun, and its empty flag, so the chunk builder inject can update them.
 */
package dallelin.core.mixins;

import java.util.Set;

import net.minecraft.class_1921;
import net.minecraft.class_846;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_846.class_849.class)
public interface SPC_ChunkBuilderData_Accessor
{
	@Accessor
	Set<class_1921> getNonEmptyLayers();

	@Accessor
	Set<class_1921> getInitializedLayers();

	@Accessor
	void setEmpty(boolean empty);
}
