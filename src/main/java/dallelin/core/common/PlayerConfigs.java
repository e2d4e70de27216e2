/*
 * Keeps per-player settings in a static table keyed by the player's method_5667 UUID and an
 * identifier, alongside a map of IConfigWrapper objects keyed by identifier. Each map is
 * guarded by synchronizing on itself.
 */
package dallelin.core.common;

import com.google.common.collect.HashBasedTable;

import java.util.HashMap;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class PlayerConfigs
{
	private static final HashBasedTable<UUID, class_2960, Object> CONFIGS = HashBasedTable.create();
	private static final HashMap<class_2960, IConfigWrapper> WRAPPERS = new HashMap<class_2960, IConfigWrapper>();
	
	public static void registerConfigWrapper(class_2960 identifier, IConfigWrapper wrapper)
	{
		synchronized (WRAPPERS)
		{
			// A later registration for the same identifier replaces the earlier one.
			WRAPPERS.put(identifier, wrapper);
		}
	}
	
	public static IConfigWrapper getConfigWrapper(class_2960 identifier)
	{
		synchronized (WRAPPERS)
		{
			return WRAPPERS.getOrDefault(identifier, null);
		}
	}
	
	/**
	 * A value a player's client sent; kept on the server.
	 */
	public static void setPlayerControlled(class_1657 player, class_2960 identifier, Object object)
	{
		// A value is written only when the player's world returns false from method_8608; otherwise
		// the call does nothing.
		if (!player.method_37908().method_8608())
		{
			synchronized (CONFIGS)
			{
				CONFIGS.put(player.method_5667(), identifier, object);
			}
		}
	}
	
	/**
	 * A value the server sent; kept on the client for its own player.
	 */
	@Environment(EnvType.CLIENT)
	public static void setServerControlled(class_2960 identifier, Object object)
	{
		synchronized (CONFIGS)
		{
			CONFIGS.put(class_310.method_1551().field_1724.method_5667(), identifier, object);
		}
	}
	
	public static <T> T getConfig(class_1657 player, class_2960 identifier, T fallback)
	{
		Object object;
		
		synchronized (CONFIGS)
		{
			object = CONFIGS.get(player.method_5667(), identifier);
		}
		
		// The stored value is returned only if it is an instance of fallback's runtime class, so
		// fallback must be non-null. For example, a stored Integer read with a Boolean fallback
		// yields the fallback.
		if (fallback.getClass().isInstance(object))
		{
			return (T)object;
		}
		
		return fallback;
	}
}
