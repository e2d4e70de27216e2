// Stand-in for Minecraft's LootTable: the stacks a loot table gives in a loot context.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52
{
	private final List<class_1799> stacks;

	public class_52(List<class_1799> stacks)
	{
		this.stacks = stacks;
	}

	public List<class_1799> method_51878(class_47 context)
	{
		List<class_1799> loot = new ArrayList<>();
		for (class_1799 stack : this.stacks) loot.add(stack.method_7972());
		return loot;
	}
}
