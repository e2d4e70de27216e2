// Stand-in for Minecraft's Language: the en_us translations of every mod on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class class_2477
{
	private static class_2477 instance;

	private final Map<String, String> translations;

	private class_2477(Map<String, String> translations)
	{
		this.translations = translations;
	}

	/**
	 * Loads the map once, on the first call, and keeps it for good; the game instead swaps in a
	 * new instance whenever the language or its resources are reloaded, and this stub has nothing
	 * that does that.
	 */
	public static synchronized class_2477 method_10517()
	{
		if (instance == null) instance = new class_2477(load());
		return instance;
	}

	/** Reads assets/<mod id>/lang/en_us.json for each mod whose fabric.mod.json is on the class path. */
	private static Map<String, String> load()
	{
		Map<String, String> map = new HashMap<>();
		ClassLoader loader = class_2477.class.getClassLoader();
		try
		{
			for (URL url : Collections.list(loader.getResources("fabric.mod.json")))
			{
				String modId;
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))
				{
					modId = JsonParser.parseReader(reader).getAsJsonObject().get("id").getAsString();
				}
				try (InputStream stream = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"))
				{
					if (stream == null) continue;
					JsonObject lang = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
					for (Map.Entry<String, JsonElement> entry : lang.entrySet()) map.put(entry.getKey(), entry.getValue().getAsString());
				}
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Could not read the translations", e);
		}
		return map;
	}

	public String method_48307(String key, String fallback)
	{
		return this.translations.getOrDefault(key, fallback);
	}

	public String method_4679(String key)
	{
		return this.method_48307(key, key);
	}

	public boolean method_4678(String key)
	{
		return this.translations.containsKey(key);
	}
}
