// Stand-in for Minecraft's RecipeInputInventory: the inventory of a crafting grid.
package net.minecraft;

import java.util.stream.IntStream;

public interface class_8566 extends class_1263
{
	/** The grid's stacks as a recipe's input; a grid that knows no width gives one row. */
	default class_9694 method_59961()
	{
		return class_9694.method_59986(this.method_5439(), 1, IntStream.range(0, this.method_5439()).mapToObj(this::method_5438).toList());
	}
}
