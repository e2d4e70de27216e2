// Stand-in for Minecraft's CraftingRecipe: a recipe of the crafting grid.
package net.minecraft;

public interface class_3955 extends class_1860<Object>
{
	boolean method_8115(class_9694 input, class_1937 world);

	class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup);

	boolean method_8113(int width, int height);

	class_1865<?> method_8119();

	class_7710 method_45441();

	/** What stays in the grid after crafting: nothing by default. */
	default class_2371<class_1799> method_8111(class_9694 input)
	{
		return class_2371.method_10213(input.method_59983(), class_1799.field_8037);
	}
}
