// Stand-in for Minecraft's DamageSources: the damage sources of a world, made from its damage type registry.
package net.minecraft;

public class class_8109
{
	public final class_2378<class_8110> field_42296;

	public class_8109(class_5455 registryManager)
	{
		this.field_42296 = registryManager.method_30530(class_7924.field_42534);
	}
}
