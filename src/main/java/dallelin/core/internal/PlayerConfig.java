/*
 * Keeps one PlayerConfig per UUID in a static map, created on first lookup, so every later lookup
 * for that UUID returns the same object.
 */
package dallelin.core.internal;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;

public class PlayerConfig
{
	private static final HashMap<UUID, PlayerConfig> CONFIGS = new HashMap<>();

	public static PlayerConfig getConfigs(PlayerEntity player)
	{
		return getConfigs(player.func_110124_au());
	}

	public static PlayerConfig getConfigs(UUID uuid)
	{
		if (!CONFIGS.containsKey(uuid)) CONFIGS.put(uuid, new PlayerConfig(uuid));

		return CONFIGS.get(uuid);
	}

	private final UUID uuid;

	public PlayerConfig(UUID uuid)
	{
		this.uuid = uuid;
	}

	/**
	 * Starts false; the server handler of PacketConfig overwrites it.
	 */
	public boolean useColorBlendMode = false;

	@Override
	public int hashCode()
	{
		return this.uuid.hashCode();
	}
}
