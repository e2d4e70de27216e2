// Stand-in for Minecraft's ItemEntity: a stack lying in the world, which ages as it ticks and bobs by its own offset.
package net.minecraft;

public class class_1542 extends class_1297
{
	public final float field_7203 = (float) (Math.random() * Math.PI * 2.0);
	private int itemAge;
	private class_1799 stack = class_1799.field_8037;

	public class_1542(class_1299<? extends class_1542> type, class_1937 world)
	{
		super(type, world);
	}

	public void method_5773()
	{
		this.itemAge++;
	}

	public int method_6985()
	{
		return this.itemAge;
	}

	public class_1799 method_6983()
	{
		return this.stack;
	}

	public void method_6979(class_1799 stack)
	{
		this.stack = stack;
	}
}
