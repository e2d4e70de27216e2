/*
 * Forge mod entry point: Forge fills the static instance and proxy fields, then calls the
 * lifecycle handlers, each of which passes its phase on to the side-specific proxy.
 */
package dallelin.core;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

import dallelin.core.internal.NetworkHandler;
import dallelin.core.internal.ProxyCommon;

@Mod(modid = DalleLinCore.MOD_ID, name = "DalleLin-Core", version = "3.5.0.2", dependencies = "required-after:forge@[14.21.1.2387,)", updateJSON = DalleLinCore.versionURL, acceptedMinecraftVersions = "[1.12]")
public class DalleLinCore
{
	/**
	 * Forge injects the client or server class named here, and every handler below calls through
	 * it.
	 */
	@SidedProxy(clientSide = "dallelin.core.internal.ProxyClient", serverSide = "dallelin.core.internal.ProxyCommon")
	public static ProxyCommon proxy;

	@Mod.Instance(DalleLinCore.MOD_ID)
	public static DalleLinCore INSTANCE;

	public static final String MOD_ID = "shetiphiancore";
	public static final String versionURL = "https://updates.example/core/update.json";
	public static Logger logCore;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Set before anything else so the proxy's preInit and every later phase can log; it is
		// null until this runs.
		DalleLinCore.logCore = event.getModLog();
		DalleLinCore.proxy.preInit();
	}

	@Mod.EventHandler
	public void load(FMLInitializationEvent event)
	{
		// Runs ahead of the proxy's init, so proxy code in this phase can already use the network
		// handler.
		NetworkHandler.initialise();
		DalleLinCore.proxy.init();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		DalleLinCore.proxy.postInit();
	}

	@Mod.EventHandler
	public void fmlInterModComms(FMLInterModComms.IMCEvent event)
	{
		DalleLinCore.proxy.fmlInterModComms(event);
	}
}
