/*
 * Mixin accessor that gives code outside class_310 read access to its itemColors field.
 */
package dallelin.core.mixins;

import net.minecraft.class_310;
import net.minecraft.class_325;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_310.class)
public interface SPC_ItemColor_Accessor
{
	/**
	 * Works only once the mixin is applied and a class_310 instance is cast to this interface.
	 */
	@Accessor("itemColors")
	class_325 getItemColors();
}
