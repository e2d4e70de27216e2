/*
 * Keeps per-player settings in a static table keyed by the player's m_20148_ UUID and a
 * ResourceLocation, alongside a map of IConfigWrapper objects keyed by identifier. Each map is
 * guarded by synchronizing on itself.
 */
package dallelin.core.common;

import com.google.common.collect.HashBasedTable;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class PlayerConfigs
{
	private static final HashBasedTable<UUID, ResourceLocation, Object> CONFIGS = HashBasedTable.create();
	private static final HashMap<ResourceLocation, IConfigWrapper> WRAPPERS = new HashMap<ResourceLocation, IConfigWrapper>();
	
	public static void registerConfigWrapper(ResourceLocation identifier, IConfigWrapper wrapper)
	{
		synchronized (WRAPPERS)
		{
			// A later registration for the same identifier replaces the earlier one.
			WRAPPERS.put(identifier, wrapper);
		}
	}
	
	public static IConfigWrapper getConfigWrapper(ResourceLocation identifier)
	{
		synchronized (WRAPPERS)
		{
			return WRAPPERS.getOrDefault(identifier, null);
		}
	}
	
	public static void setConfigs(Player player, ResourceLocation identifier, Object object)
	{
		// A value is written only when the player's level returns false from m_5776_; otherwise
		// the call does nothing.
		if (!player.f_19853_.m_5776_())
		{
			synchronized (CONFIGS)
			{
				CONFIGS.put(player.m_20148_(), identifier, object);
			}
		}
	}
	
	public static <T> T getConfig(Player player, ResourceLocation identifier, T fallback)
	{
		Object object;
		
		synchronized (CONFIGS)
		{
			object = CONFIGS.get(player.m_20148_(), identifier);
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
