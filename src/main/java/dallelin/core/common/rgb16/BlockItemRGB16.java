/*
 * A block item that stores an RGB16 color on its stacks. The constructor puts the start index into
 * the properties as default data and registers a client colorizer. The stored color drives the
 * tint, the tooltip line and the dye-recipe consumption chance.
 */
package dallelin.core.common.rgb16;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

import dallelin.core.SideExecutor;
import dallelin.core.client.ColorHandler;
import dallelin.core.common.IColored;

public class BlockItemRGB16 extends class_1747 implements IColored, IRGB16_Item
{
	private final short startColor;
	/**
	 * Null means every tint index is colored.
	 */
	private int[] tintedIndexes;

	public BlockItemRGB16(class_2248 block, class_1792.class_1793 properties, class_1767 dyeColor)
	{
		this(block, properties, RGB16Helper.getIndexFor(dyeColor));
	}

	public BlockItemRGB16(class_2248 block, class_1792.class_1793 properties, RGB16 rgb16)
	{
		this(block, properties, rgb16.getIndex());
	}

	public BlockItemRGB16(class_2248 block, class_1792.class_1793 properties, short startColor)
	{
		// Every new stack therefore carries startColor until it is recolored.
		super(block, properties.method_57349(RGB16Helper.RGB16_DATA.get(), new ImmutableRGB16(startColor)));
		this.startColor = startColor;
		SideExecutor.runOnClient(() -> () -> ColorHandler.colorize(this));
	}

	public BlockItemRGB16 callback(Consumer<BlockItemRGB16> consumer)
	{
		consumer.accept(this);
		return this;
	}

	public BlockItemRGB16 tint(int... indexes)
	{
		this.tintedIndexes = indexes;
		return this;
	}

	@Override
	public void method_7860(class_1799 stack)
	{
		super.method_7860(stack);
		// Migration runs after the super call, and only on the logical server.
		if (SideExecutor.isLogicalServer()) RGB16StackHelper.migrate(stack);
	}

	@Override
	public int getColorFor(IColored.Data data, int index)
	{
		// Example: after tint(1), index 0 returns -1 (no tint) and index 1 returns the stack's
		// color.
		if (data.stack.method_7960() || (tintedIndexes != null && Arrays.stream(tintedIndexes).allMatch(v -> v != index))) return -1;
		else return RGB16Helper.getColor(getRGB16(data.stack).getIndex());
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag)
	{
		// The color line goes before any lines added by super.
		tooltip.add(class_2561.method_43470(RGB16Helper.getTooltip(getRGB16(stack).getIndex())));
		super.method_7851(stack, context, tooltip, flag);
	}

	@Override
	public short getStartingIndex(class_1799 stack)
	{
		return this.startColor;
	}

	@Override
	public boolean enableDyeRecipe(class_1799 stack)
	{
		return true;
	}

	@Override
	public boolean dyeUseChance(class_1799 stack)
	{
		return true;
	}

	@Override
	public double getDyeUseChance(class_1799 result, class_1799 dye, int dyeCounter)
	{
		// The first dye applied to an unchanged start color is always consumed. After that the
		// chance is 1 - 0.15 × counter, floored at 0: a counter of 2 gives 0.7, and a counter of 7
		// gives 0.
		if (result.method_7909() == this && getRGB16(result).getIndex() == this.getStartingIndex(result)) return 1d;
		return Math.max(0d, 1.0d - (0.15d * dyeCounter));
	}
}
