/*
 * Default proxy for the mod's lifecycle hooks. Only init does work: it registers EventHandler on
 * the Forge event bus and loads ModIntegration. isClientOp always returns false and
 * getClientPlayer always returns null.
 */
package dallelin.core.internal;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLInterModComms;

import dallelin.core.internal.modintegration.ModIntegration;

public class ProxyCommon
{
	public void preInit()
	{

	}

	public void init()
	{
		MinecraftForge.EVENT_BUS.register(new EventHandler());
		new ModIntegration().load();

	}

	public void postInit()
	{

	}

	public void fmlInterModComms(FMLInterModComms.IMCEvent event)
	{

	}

	public boolean isClientOp(EntityPlayer player)
	{
		return false;
	}

	public EntityPlayer getClientPlayer()
	{
		return null;
	}

	public Scoreboard getScoreboard()
	{
		// Reads the scoreboard from the world that func_71218_a(0) returns on the running server
		// instance.
		return FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0).func_96441_U();
	}
}
