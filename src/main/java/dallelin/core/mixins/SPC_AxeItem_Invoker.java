/*
 * Gives callers access to the target class's getStrippedState, which returns an optional converted
 * state for the state passed in.
 */
package dallelin.core.mixins;

import java.util.Optional;

import net.minecraft.class_1743;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1743.class)
public interface SPC_AxeItem_Invoker
{
	@Invoker("getStrippedState")
	Optional<class_2680> invokeGetStrippedState(class_2680 originalState);
}
