/*
 * A wrench that changes the clicked block through Services.COMMON.rotate and shows an optional
 * tooltip. method_7884 picks one of two rotations from the player's sneaking state and writes the
 * new state only when rotate returned a different object. A tooltip comes either from a provider
 * passed to tooltip(ITooltipProvider), or from two strings that are turned into a provider the
 * first time method_7851 runs on the client.
 */
package dallelin.core.common.item;

import com.google.common.base.Strings;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1831;
import net.minecraft.class_1832;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_437;

import dallelin.core.SideExecutor;
import dallelin.core.client.ClientStringUtil;
import dallelin.core.platform.Services;

public class ItemWrench extends class_1831
{
	private ITooltipProvider tooltipProvider;
	/**
	 * Index 0 holds the normal text, and index 1 holds the text shown while
	 * class_437.method_25442() is true.
	 */
	private final String[] tooltipStrings = { null, null };

	public ItemWrench(class_1792.class_1793 properties)
	{
		this(class_1834.field_8923, properties);
	}

	public ItemWrench(class_1832 tier, class_1792.class_1793 properties)
	{
		super(tier, properties);
	}

	public ItemWrench tooltip(ITooltipProvider tooltipProvider)
	{
		this.tooltipProvider = tooltipProvider;
		return this;
	}

	/**
	 * These strings have no effect once a provider is set, because method_7851 only generates a
	 * provider while the field is null.
	 */
	public ItemWrench tooltip(String normal, String shift)
	{
		this.tooltipStrings[0] = normal;
		this.tooltipStrings[1] = shift;
		return this;
	}

	@Override
	public class_1269 method_7884(class_1838 context)
	{
		final class_1657 player = context.method_8036();
		// A null player gets the non-sneaking rotation.
		final class_2470 rotation = player != null && player.method_5715() ? class_2470.field_11465 : class_2470.field_11463;
		final class_1937 world = context.method_8045();
		final class_2338 pos = context.method_8037();
		final class_2680 state = world.method_8320(pos);
		final class_2680 newState = Services.COMMON.rotate(state, world, pos, rotation, context);

		// Runs whenever a player exists, even when the block did not change.
		if (player != null) player.method_6104(context.method_20287());

		// This is a reference comparison, so rotate must return the same instance to mean "no
		// change" and get field_5811.
		if (newState != state)
		{
			// 11: notify neighbours, send to clients, re-render immediately
			if (newState != world.method_8320(pos)) world.method_8652(pos, newState, 11);
			// Runs even when the world already held newState and the setter above was skipped.
			newState.method_26181(world, pos, newState.method_26204(), pos, false);
			return class_1269.field_5812;
		}
		else return class_1269.field_5811;
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag)
	{
		// The provider is built lazily, once. If both strings are non-null but empty, no provider
		// is made and this check runs again on every call.
		if (tooltipProvider == null && SideExecutor.isClient() && (tooltipStrings[0] != null || tooltipStrings[1] != null)) generateTooltipProvider();
		if (tooltipProvider != null) tooltipProvider.build(stack, context, tooltip, flag);
	}

	private void generateTooltipProvider()
	{
		final boolean hasNormal = !Strings.isNullOrEmpty(this.tooltipStrings[0]);
		final boolean hasShift = !Strings.isNullOrEmpty(this.tooltipStrings[1]);

		if (hasNormal || hasShift)
		{
			this.tooltip((stack, context, tooltip, advanced) ->
			{
				// The shift text replaces the normal text. Example: with only the shift string set
				// and the check false, just the holdshift line is added.
				if (hasShift && class_437.method_25442()) ClientStringUtil.translateAndSplitTooltip(this.tooltipStrings[1], tooltip);
				else
				{
					if (hasNormal) ClientStringUtil.translateAndSplitTooltip(this.tooltipStrings[0], tooltip);
					if (hasShift) tooltip.add(class_2561.method_43471("info.dallelin.holdshift"));
				}
			});
		}
	}
}
