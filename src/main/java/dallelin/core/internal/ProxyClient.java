/*
 * Client-side proxy that registers GuiItemRenderer for the GUI_ITEM entity during preInit and
 * reads player state from client objects; its postInit and inter-mod message hooks do nothing.
 */
package dallelin.core.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.event.FMLInterModComms;

import dallelin.core.internal.client.renderer.GuiItemRenderer;

public class ProxyClient extends ProxyCommon
{
	@Override
	public void preInit()
	{
		// Skipped when the GUI_ITEM entry yields null, so no renderer is registered for an absent
		// entity type.
		if (Roster.Entity.GUI_ITEM.get() != null) EntityRenderers.m_174036_(Roster.Entity.GUI_ITEM.get(), GuiItemRenderer::new);
	}

	@Override
	public void postInit()
	{
	}

	@Override
	public void fmlInterModComms(FMLInterModComms.IMCEvent event)
	{
	}

	@Override
	public boolean isClientOp(EntityPlayer player)
	{
		return player.field_71075_bZ.field_75098_d;
	}

	@Override
	public EntityPlayer getClientPlayer()
	{
		return Minecraft.func_71410_x().field_71439_g;
	}
}
