/*
 * An item that appends tooltip lines through a provider that is only built inside a
 * SideExecutor.runOnClient callback. The key-based constructor wraps one text component in such a
 * provider, and method_7851 does nothing while the field is still null.
 */
package dallelin.core.common.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import dallelin.core.SideExecutor;

public class ItemWithTooltip extends class_1792
{
	/**
	 * Stays null unless the runOnClient callback has run, which is why method_7851 checks it
	 * first.
	 */
	private ITooltipProvider tooltipProvider;

	public ItemWithTooltip(class_1792.class_1793 properties, String tooltipKey)
	{
		this(properties, generate(tooltipKey));
	}

	private static Supplier<ITooltipProvider> generate(String tooltipKey)
	{
		// Built once per item instance, so every tooltip built by this provider adds the same
		// component object.
		final class_2561 component = class_2561.method_43471(tooltipKey);
		return () -> (stack, context, tooltip, flag) -> tooltip.add(component);
	}

	public ItemWithTooltip(class_1792.class_1793 properties, Supplier<ITooltipProvider> tooltipProvider)
	{
		super(properties);
		// The supplier is only called inside this callback.
		SideExecutor.runOnClient(() -> () -> this.tooltipProvider = tooltipProvider.get());
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag)
	{
		if (tooltipProvider != null) tooltipProvider.build(stack, context, tooltip, flag);
	}
}
