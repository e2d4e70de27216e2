// Stand-in for Minecraft's DrawContext: the GUI's matrices and buffers; items drawn are recorded, their count overlay drawn as text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332
{
	private final class_4587 matrices = new class_4587();
	private final class_4597.class_4598 vertexConsumers;
	public final List<Item> items = new ArrayList<>();
	public int[] scissor;

	public class_332(class_310 client, class_4597.class_4598 vertexConsumers)
	{
		this.vertexConsumers = vertexConsumers;
	}

	public class_4587 method_51448()
	{
		return this.matrices;
	}

	public class_4597.class_4598 method_51450()
	{
		return this.vertexConsumers;
	}

	public void method_51741(Runnable drawer)
	{
		drawer.run();
	}

	public void method_44379(int x1, int y1, int x2, int y2)
	{
		this.scissor = new int[] { x1, y1, x2, y2 };
	}

	public void method_44380()
	{
		this.scissor = null;
	}

	public void method_51427(class_1799 stack, int x, int y)
	{
		if (!stack.method_7960()) this.items.add(new Item(stack, x, y));
	}

	/** The overlay of an item in a slot: its count, when not 1, at the slot's bottom right. */
	public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y)
	{
		if (stack.method_7960() || stack.method_7947() == 1) return;
		String count = String.valueOf(stack.method_7947());
		textRenderer.method_27522(count, x + 19 - 2 - textRenderer.method_1727(count), y + 6 + 3, 16777215, true, this.matrices.method_23760().method_23761(), this.vertexConsumers, class_327.class_6415.field_33993, 0, 15728880, false);
	}

	public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color)
	{
		textRenderer.method_27522(text, centerX - textRenderer.method_1727(text) / 2, y, color, true, this.matrices.method_23760().method_23761(), this.vertexConsumers, class_327.class_6415.field_33993, 0, 15728880, textRenderer.method_1726());
	}

	public record Item(class_1799 stack, int x, int y) { }
}
