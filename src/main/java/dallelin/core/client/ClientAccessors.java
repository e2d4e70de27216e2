/*
 * Fetches a class_325 from a class_310 instance by casting it to SPC_ItemColor_Accessor, using
 * either a given instance or the one class_310.method_1551() returns.
 */
package dallelin.core.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_325;

import dallelin.core.mixins.SPC_ItemColor_Accessor;

@Environment(EnvType.CLIENT)
public class ClientAccessors
{
	public static class_325 getItemColors()
	{
		return getItemColors(class_310.method_1551());
	}

	public static class_325 getItemColors(class_310 client)
	{
		return ((SPC_ItemColor_Accessor)client).getItemColors();
	}
}
