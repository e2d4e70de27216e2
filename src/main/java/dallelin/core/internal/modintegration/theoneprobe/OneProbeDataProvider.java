/*
 * Adds lines to The One Probe's display for the probed block. If the block entity carries an RGB16
 * value, one line shows its index and tooltip text. If the block entity is an extended-redstone
 * one, another line shows an item icon beside its extended power. The two checks are independent,
 * so a block entity of both kinds gets both lines.
 */
package dallelin.core.internal.modintegration.theoneprobe;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.api.TextStyleClass;
import mcjty.theoneprobe.apiimpl.elements.ElementText;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.tileentity.TileEntityExtendedRedstone;

public class OneProbeDataProvider implements IProbeInfoProvider
{
	/**
	 * Single shared provider, reachable within this package.
	 */
	static final OneProbeDataProvider INSTANCE = new OneProbeDataProvider();
	private static final ResourceLocation INFO_PROVIDER_ID = new ResourceLocation("shetiphiancore", "default");
	
	@Override
	public ResourceLocation getID()
	{
		return INFO_PROVIDER_ID;
	}
	
	@Override
	public void addProbeInfo(ProbeMode mode, IProbeInfo probeInfo, Player player, Level world, BlockState blockState, IProbeHitData data)
	{
		// Block entity at the probed position; when there is none, both instanceof checks fail and
		// nothing is added.
		BlockEntity tile = world.m_7702_(data.getPos());
		
		if (tile instanceof IRGB16_Tile)
		{
			RGB16 rgb16 = ((IRGB16_Tile) tile).getRGB16(null);
			
			// A block entity may report no RGB16 value, and then no line is shown.
			if (rgb16 != null)
			{
				probeInfo.element(new ElementText(new TextComponent(TextStyleClass.LABEL + "RGB16: " + TextStyleClass.INFO + rgb16.getIndex() + " \u00A7f[" + rgb16.getTooltip() + "\u00A7f]")).setLegacy());
			}
		}
		
		if (tile instanceof TileEntityExtendedRedstone)
		{
			// One horizontal row: a 14x14 item icon followed by the label and the extended power
			// value.
			probeInfo.horizontal().item(new ItemStack(Items.f_42451_), probeInfo.defaultItemStyle().width(14).height(14)).text(new TextComponent(TextStyleClass.LABEL + "Extended Power: " + TextStyleClass.INFO + ((TileEntityExtendedRedstone) tile).getExPower()));
		}
	}
}
