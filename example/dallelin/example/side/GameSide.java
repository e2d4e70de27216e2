// Part of the example host, which plays Fabric Loader: reads fabric.mod.json and calls the entrypoints, inside a side's class loader.
package dallelin.example.side;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2966;

final class GameSide
{
	private GameSide() { }

	/** Reads every mod's entrypoints, then calls main, and client on a client; an entrypoint is made by its class name (one instance a class) when first asked for. */
	static void initialize(EnvType environment)
	{
		class_2966.method_12851();
		ClassLoader loader = GameSide.class.getClassLoader();
		Map<String, Object> instances = new HashMap<>();
		Map<String, List<String>> entrypoints = new LinkedHashMap<>();
		try
		{
			for (URL url : Collections.list(loader.getResources("fabric.mod.json")))
			{
				JsonObject mod;
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))
				{
					mod = JsonParser.parseReader(reader).getAsJsonObject();
				}
				if (!mod.has("entrypoints")) continue;
				for (Map.Entry<String, JsonElement> entry : mod.getAsJsonObject("entrypoints").entrySet())
				{
					for (JsonElement className : entry.getValue().getAsJsonArray()) entrypoints.computeIfAbsent(entry.getKey(), key -> new ArrayList<>()).add(className.getAsString());
				}
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Could not read the entrypoints", e);
		}
		FabricLoader.getInstance().setup(environment, entrypoints, name -> instances.computeIfAbsent(name, className ->
		{
			try
			{
				return Class.forName(className, true, loader).getConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException("Could not create the entrypoint " + className, e);
			}
		}));
		for (ModInitializer initializer : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) initializer.onInitialize();
		if (environment == EnvType.CLIENT) for (ClientModInitializer initializer : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) initializer.onInitializeClient();
	}
}
