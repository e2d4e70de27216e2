/*
 * Runs optional integrations with other mods through reflection: load() calls loadAPIs() and then
 * sendComms(). When Forge's ModList reports The One Probe as loaded, a helper class is loaded by
 * name and its static sendComms method is invoked, and any failure along the way is swallowed.
 */
package dallelin.core.internal.modintegration;

import net.minecraftforge.fml.ModList;

import dallelin.core.DalleLinCore;

public class ModIntegration
{
	/**
	 * Prefix for relative class names, so "theoneprobe.TheOneProbe_Active" resolves to a class
	 * under this package.
	 */
	private static final String base = "dallelin.core.internal.modintegration.";
	
	public void load()
	{
		this.loadAPIs();
		this.sendComms();
	}
	
	private void loadAPIs()
	{
		DalleLinCore.class.getClassLoader();
	}
	
	private void loadAPI(ClassLoader classLoader, String className)
	{
		try
		{
			classLoader.loadClass(base + className).getMethod("init").invoke(null);
		}
		catch (Throwable t) { /* Integration is optional; failures are ignored */ }
	}
	
	private void sendComms()
	{
		ClassLoader classLoader = DalleLinCore.class.getClassLoader();
		
		// Checked before any reflection, so the helper class is only loaded when that mod is
		// present.
		if (ModList.get().isLoaded("theoneprobe"))
		{
			this.sendIsolatedComms(classLoader, "theoneprobe.TheOneProbe_Active");
		}
	}
	
	private void sendIsolatedComms(ClassLoader classLoader, String className)
	{
		try
		{
			// invoke(null) calls a static no-argument method; a missing class or method, or an
			// exception thrown inside it, lands in the catch.
			classLoader.loadClass(base + className).getMethod("sendComms").invoke(null);
		}
		catch (Throwable t) { /* Integration is optional; failures are ignored */ }
	}
}
