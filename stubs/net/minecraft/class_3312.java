// Stand-in for Minecraft's UserCache: the game profiles of the players who joined the server, kept in usercache.json.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

public class class_3312
{
	private final Map<UUID, GameProfile> byUuid = new HashMap<>();
	private final File cacheFile;

	public class_3312(File cacheFile)
	{
		this.cacheFile = cacheFile;
		try
		{
			if (cacheFile.exists()) for (JsonElement entry : JsonParser.parseString(Files.readString(cacheFile.toPath())).getAsJsonArray())
			{
				GameProfile profile = new GameProfile(UUID.fromString(entry.getAsJsonObject().get("uuid").getAsString()), entry.getAsJsonObject().get("name").getAsString());
				this.byUuid.put(profile.getId(), profile);
			}
		}
		catch (IOException | RuntimeException e)
		{
			// An unreadable cache starts empty, as the game's does
		}
	}

	public void method_14508(GameProfile profile)
	{
		this.byUuid.put(profile.getId(), profile);
		JsonArray entries = new JsonArray();
		for (GameProfile known : this.byUuid.values())
		{
			// Entries keep only name and uuid; the game's also record an expiry date.
			JsonObject entry = new JsonObject();
			entry.addProperty("name", known.getName());
			entry.addProperty("uuid", known.getId().toString());
			entries.add(entry);
		}
		try
		{
			Files.createDirectories(this.cacheFile.toPath().getParent());
			Files.writeString(this.cacheFile.toPath(), entries.toString());
		}
		catch (IOException e)
		{
			// A failed write throws here; the game's cache ignores save errors.
			throw new IllegalStateException("Could not save " + this.cacheFile, e);
		}
	}

	public Optional<GameProfile> method_14512(UUID uuid)
	{
		return Optional.ofNullable(this.byUuid.get(uuid));
	}
}
