// Stand-in for Minecraft's RecipeInputInventory: the inventory of a crafting grid.
package net.minecraft;

public interface class_8566 extends class_1263
{
}
