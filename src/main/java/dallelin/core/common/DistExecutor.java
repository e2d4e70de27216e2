/*
 * Works out whether the current code runs on the client or the server side and runs or picks a
 * callback only for that side. getEnv calls marker methods that Fabric strips on the other
 * physical side; a stripped one throws, and the catch treats that as "not this side". In logical
 * mode, a client thread whose id is in SERVER_THREADS counts as server. Callbacks come wrapped in
 * suppliers so the inner lambda is only obtained once the side matches.
 */
package dallelin.core.common;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

public class DistExecutor
{
	/**
	 * Ids of threads treated as logical server; reads lock the set itself, since HashSet is not
	 * thread-safe.
	 */
	public static final Set<Long> SERVER_THREADS = new HashSet<>();

	// Each method is stripped on the other physical side, so calling it there throws
	@Environment(EnvType.CLIENT) private static boolean isPhysicalClient() { return true; }
	@Environment(EnvType.SERVER) private static boolean isPhysicalServer() { return true; }

	@Environment(EnvType.CLIENT)
	private static boolean isLogicalServer()
	{
		synchronized (SERVER_THREADS)
		{
			return SERVER_THREADS.contains(Thread.currentThread().getId());
		}
	}

	private static EnvType getEnv(boolean logical)
	{
		try
		{
			if (isPhysicalClient())
			{
				return logical && isLogicalServer() ? EnvType.SERVER : EnvType.CLIENT;
			}
		}
		catch (Throwable e) { }

		try
		{
			if (isPhysicalServer()) return EnvType.SERVER;
		}
		catch (Throwable e) { }

		// Neither side was found; a null dist passed to the call and run methods matches this.
		return null;
	}

	public static <T> T callWhenOn(EnvType dist, Supplier<Callable<T>> toRun) { return callWhenOn(true, dist, toRun); }
	public static <T> T callWhenOnPhysical(EnvType dist, Supplier<Callable<T>> toRun) { return callWhenOn(false, dist, toRun); }

	private static <T> T callWhenOn(boolean logical, EnvType dist, Supplier<Callable<T>> toRun)
	{
		if (dist == getEnv(logical))
		{
			try
			{
				return toRun.get().call();
			}
			catch (Exception e)
			{
				// Checked and unchecked exceptions alike come out wrapped in a RuntimeException.
				throw new RuntimeException(e);
			}
		}
		// Also returned on a side mismatch, so it cannot be told apart from a callable that
		// returns null.
		return null;
	}

	public static void runWhenOn(EnvType dist, Supplier<Runnable> toRun)
	{
		if (dist == getEnv(true)) toRun.get().run();
	}

	public static void runWhenOnPhysical(EnvType dist, Supplier<Runnable> toRun)
	{
		if (dist == getEnv(false)) toRun.get().run();
	}

	public static <T> T runForDist(Supplier<Supplier<T>> clientTarget, Supplier<Supplier<T>> serverTarget)
	{
		return runForDist(getEnv(true), clientTarget, serverTarget);
	}

	public static <T> T runForPhysicalDist(Supplier<Supplier<T>> clientTarget, Supplier<Supplier<T>> serverTarget)
	{
		return runForDist(getEnv(false), clientTarget, serverTarget);
	}

	private static <T> T runForDist(EnvType dist, Supplier<Supplier<T>> clientTarget, Supplier<Supplier<T>> serverTarget)
	{
		if (dist != null)
		{
			return switch (dist)
			{
				case CLIENT -> clientTarget.get().get();
				case SERVER -> serverTarget.get().get();
			};
		}
		else
		{
			throw new IllegalArgumentException("UNSIDED?");
		}
	}

}
