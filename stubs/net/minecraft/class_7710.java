// Stand-in for Minecraft's CraftingRecipeCategory: the recipe book category of a crafting recipe.
package net.minecraft;

public enum class_7710
{
	field_40251
}
