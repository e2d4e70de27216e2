package dallelin.core.mixins;

import java.util.Map;

import net.minecraft.class_2680;
import net.minecraft.class_4158;
import net.minecraft.class_6880;
import net.minecraft.class_7477;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_7477.class)
public interface SPC_Accessor_PoiType
{
	/**
	 * The map from block state to point-of-interest type; throws until the mixin is applied.
	 */
	@Accessor("POI_STATES_TO_TYPE")
	static Map<class_2680, class_6880<class_4158>> getPoiMap()
	{
		throw new AssertionError();
	}
}
