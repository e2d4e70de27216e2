package dallelin.core.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.InterModComms;

import dallelin.core.internal.client.renderer.GuiItemRenderer;

public class ProxyClient extends ProxyCommon
{
	@Override
	public void preInit()
	{
		// Registration is skipped when the GUI item entity type is null, so the renderer factory
		// is only bound to an existing type.
		if (Roster.Entity.GUI_ITEM.get() != null) EntityRenderers.m_174036_(Roster.Entity.GUI_ITEM.get(), GuiItemRenderer::new);
	}

	@Override
	public void postInit()
	{
	}

	@Override
	public void fmlInterModComms(InterModComms.IMCMessage message)
	{
	}

	@Override
	public boolean isClientOp(Player player)
	{
		return player.m_150110_().f_35937_;
	}

	@Override
	public Player getClientPlayer()
	{
		return Minecraft.m_91087_().f_91074_;
	}
}
