package dallelin.core.common.item;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * Builds the tooltip lines of an item's stack.
 */
@FunctionalInterface
public interface ITooltipProvider
{
	void build(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag);
}
