package dallelin.core;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;

import dallelin.core.common.DistExecutor;

/**
 * Runs code on one side only. The client and server checks are the physical side; isLogicalServer
 * also counts a client's server threads.
 */
public class SideExecutor
{
	public static void runOnClient(Supplier<Runnable> toRun)
	{
		DistExecutor.runWhenOnPhysical(EnvType.CLIENT, toRun);
	}

	public static void runOnServer(Supplier<Runnable> toRun)
	{
		DistExecutor.runWhenOnPhysical(EnvType.SERVER, toRun);
	}

	public static boolean isClient()
	{
		return DistExecutor.runForPhysicalDist(() -> () -> true, () -> () -> false);
	}

	public static boolean isLogicalServer()
	{
		return DistExecutor.runForDist(() -> () -> false, () -> () -> true);
	}
}
