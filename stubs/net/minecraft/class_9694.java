// Stand-in for Minecraft's CraftingRecipeInput: the stacks in a crafting grid.
package net.minecraft;

import java.util.List;

public class class_9694
{
	private final List<class_1799> stacks;

	private class_9694(List<class_1799> stacks)
	{
		this.stacks = stacks;
	}

	public static class_9694 method_59986(int width, int height, List<class_1799> stacks)
	{
		// Width and height are ignored here; Minecraft trims empty rows and columns from the grid.
		return new class_9694(List.copyOf(stacks));
	}

	public class_1799 method_59984(int slot)
	{
		return this.stacks.get(slot);
	}

	public int method_59983()
	{
		return this.stacks.size();
	}
}
