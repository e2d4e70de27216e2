// Stand-in for Minecraft's UserCache: the game profiles of the players who joined the server.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

public class class_3312
{
	private final Map<UUID, GameProfile> byUuid = new HashMap<>();

	public void method_14508(GameProfile profile)
	{
		this.byUuid.put(profile.getId(), profile);
	}

	public Optional<GameProfile> method_14512(UUID uuid)
	{
		return Optional.ofNullable(this.byUuid.get(uuid));
	}
}
