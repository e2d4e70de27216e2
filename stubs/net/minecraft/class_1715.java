// Stand-in for Minecraft's CraftingInventory: the stacks of a crafting grid; a change tells the screen handler that shows it.
package net.minecraft;

/**
 * Grid of width times height stacks that tells its screen handler when a stack is set or a
 * non-empty part is taken.
 */
public class class_1715 implements class_8566
{
	private final class_1703 handler;
	private final int width;
	private final int height;
	private final class_2371<class_1799> stacks;

	public class_1715(class_1703 handler, int width, int height)
	{
		this.handler = handler;
		this.width = width;
		this.height = height;
		this.stacks = class_2371.method_10213(width * height, class_1799.field_8037);
	}

	@Override public int method_5439() { return this.stacks.size(); }
	@Override public boolean method_5442() { return this.stacks.stream().allMatch(class_1799::method_7960); }
	@Override public class_1799 method_5438(int slot) { return this.stacks.get(slot); }
	@Override public class_1799 method_5441(int slot) { return this.stacks.set(slot, class_1799.field_8037); }
	@Override public void method_5431() { }
	@Override public boolean method_5443(class_1657 player) { return true; }
	@Override public void method_5448() { this.stacks.replaceAll(stack -> class_1799.field_8037); }

	@Override
	public class_1799 method_5434(int slot, int amount)
	{
		class_1799 taken = this.stacks.get(slot).method_7971(amount);
		if (!taken.method_7960()) this.handler.method_7609(this);
		return taken;
	}

	@Override
	public void method_5447(int slot, class_1799 stack)
	{
		this.stacks.set(slot, stack);
		this.handler.method_7609(this);
	}

	@Override
	public class_9694 method_59961()
	{
		return class_9694.method_59986(this.width, this.height, this.stacks);
	}
}
