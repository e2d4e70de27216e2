// Stand-in for Minecraft's SpecialCraftingRecipe: a crafting recipe made in code, with only its category as data.
package net.minecraft;

public abstract class class_1852 implements class_3955
{
	public class_1852(class_7710 category)
	{
	}
}
