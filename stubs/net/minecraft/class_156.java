// Stand-in for Minecraft's Util: translation keys from ids, memoized functions.
package net.minecraft;

public final class class_156
{
	private class_156() { }

	/** Caches the function's result for each argument. */
	public static <T, R> java.util.function.Function<T, R> method_34866(java.util.function.Function<T, R> function)
	{
		java.util.Map<T, R> cache = new java.util.concurrent.ConcurrentHashMap<>();
		return argument -> cache.computeIfAbsent(argument, function);
	}

	public static String method_646(String type, class_2960 id)
	{
		return id == null ? type + ".unregistered_sadface" : type + "." + id.method_12836() + "." + id.method_12832().replace('/', '.');
	}
}
