// Stand-in for Minecraft's RecipeSerializer: reads and writes the recipes of one kind.
package net.minecraft;

public interface class_1865<T extends class_1860<?>>
{
}
