// Stand-in for Minecraft's RecipeSerializer: reads and writes the recipes of one kind.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public interface class_1865<T extends class_1860<?>>
{
	/** Reads a recipe from the fields of its file. */
	MapCodec<T> method_53736();
}
