/*
 * Adds lines to the Jade block tooltip for block entities that carry an RGB16 value or extended
 * redstone power. registerClient adds two on-by-default toggles and attaches one shared provider
 * to class_2248. On each tooltip, appendTooltip reads the looked-at block entity, checks config
 * flags and the entity's type, and adds formatted lines. The common registration hook does
 * nothing.
 */
package dallelin.core.modintegration.jade;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_241;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;

import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.tileentity.TileEntityExtendedRedstone;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.Identifiers;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

@WailaPlugin
public class JadePlugin implements IWailaPlugin
{
	/**
	 * Toggle keys, registered with a default of true in registerClient and read in appendTooltip.
	 */
	private static final class_2960 CONFIG_RGB16 = class_2960.method_60655("shetiphiancore", "hud.rgb16");
	private static final class_2960 CONFIG_REDSTONE = class_2960.method_60655("shetiphiancore", "hud.redstone");

	@Override
	public void register(IWailaCommonRegistration registration)
	{
	}

	@Override
	public void registerClient(IWailaClientRegistration registration)
	{
		registration.addConfig(CONFIG_RGB16, true);
		registration.addConfig(CONFIG_REDSTONE, true);
		// Attached to class_2248 itself, so the provider is asked for matching blocks and must
		// filter by block entity type.
		registration.registerBlockComponent(ComponentProvider.INSTANCE, class_2248.class);
	}

	public static class ComponentProvider implements IBlockComponentProvider
	{
		static final ComponentProvider INSTANCE = new ComponentProvider();
		private static final class_2960 INFO_PROVIDER_ID = class_2960.method_60655("shetiphiancore", "hud");
		private static final class_1799 REDSTONE = new class_1799(class_1802.field_8725);

		@Override
		public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config)
		{
			final class_2586 tile = accessor.getBlockEntity();

			// instanceof is false for a null block entity, so blocks without one add nothing.
			if (config.get(CONFIG_RGB16) && tile instanceof IRGB16_Tile)
			{
				// The lookup is passed null; a null result adds no line.
				RGB16 rgb16 = ((IRGB16_Tile) tile).getRGB16(null);

				if (rgb16 != null)
				{
					// The § codes switch colors, so the tooltip text shows with its index in
					// brackets, such as "RGB16: … [3]".
					tooltip.add(class_2561.method_43470(String.format("§7RGB16: %s §f[§7%d§f]", rgb16.getTooltip(), rgb16.getIndex())));
				}
			}

			// Gated by Jade's built-in redstone toggle rather than CONFIG_REDSTONE.
			if (config.get(Identifiers.MC_REDSTONE) && tile instanceof TileEntityExtendedRedstone)
			{
				final IElementHelper elements = tooltip.getElementHelper();
				final IElement icon = elements.item(REDSTONE, 0.5f).size(new class_241(10, 10)).translate(new class_241(0, -1)).message(null);
				tooltip.add(icon);
				tooltip.append(class_2561.method_43469("tooltip.jade.power", String.format("§f%d", ((TileEntityExtendedRedstone) tile).getRSPower())));

				// The extended power line needs both the Jade redstone toggle and CONFIG_REDSTONE,
				// and reuses the same icon element.
				if (config.get(CONFIG_REDSTONE))
				{
					tooltip.add(icon);
					tooltip.append(class_2561.method_43471("hud.shetiphiancore.extended_power").method_10852(class_2561.method_43470(String.format(" §f%d", ((TileEntityExtendedRedstone) tile).getExPower()))));
				}
			}
		}

		@Override
		public class_2960 getUid()
		{
			return INFO_PROVIDER_ID;
		}
	}
}
