// Stand-in for Minecraft's RecipeType: a kind of recipe, registered by id.
package net.minecraft;

public interface class_3956<T extends class_1860<?>>
{
}
