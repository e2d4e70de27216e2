// Stand-in for Minecraft's dedicated server: its world, players, commands and saved data; the host starts, joins, commands and stops it.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1863;
import net.minecraft.class_2165;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2966;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3312;
import net.minecraft.class_3324;
import net.minecraft.class_5455;
import net.minecraft.class_2960;
import net.minecraft.class_7157;

public class MinecraftServer implements class_2165
{
	private final Path runDirectory;
	private final Consumer<String> console;
	private class_5455 registryManager;
	private class_3324 playerManager;
	private class_3218 overworld;
	private class_2170 commandManager;
	private final class_3312 userCache;
	private final class_1863 recipeManager = new class_1863();
	private boolean running;

	public MinecraftServer(Path runDirectory, Consumer<String> console)
	{
		this.runDirectory = runDirectory;
		this.console = console;
		this.userCache = new class_3312(new File(runDirectory.toFile(), "usercache.json"));
	}

	public class_5455 method_30611() { return this.registryManager; }
	public class_3324 method_3760() { return this.playerManager; }
	public class_3218 method_30002() { return this.overworld; }
	public class_2170 method_3734() { return this.commandManager; }
	public class_3312 method_3793() { return this.userCache; }
	public class_1863 method_3772() { return this.recipeManager; }
	public boolean method_3806() { return this.running; }
	public boolean method_3816() { return true; }
	public boolean method_3860() { return true; }
	public Path getRunDirectory() { return this.runDirectory; }

	public class_2168 method_3739()
	{
		return new class_2168(this, this.overworld, 4, "Server", class_2561.method_43470("Server"), this, null);
	}

	public void execute(Runnable task)
	{
		task.run();
	}

	/** The console shows what is sent to the server itself. */
	@Override
	public void method_43496(class_2561 message)
	{
		this.console.accept(message.getString());
	}

	/** Host side: loads the data packs and the world, makes the commands and fires the start events. */
	public void start()
	{
		class_2966.method_12851();
		this.registryManager = new class_5455();
		Map<class_2960, JsonElement> data = dataFiles();
		this.registryManager.loadTags(directory -> under(data, directory));
		this.recipeManager.load(under(data, "recipe"));
		this.playerManager = new class_3324(this);
		this.overworld = new class_3218(this, new File(this.runDirectory.toFile(), "world/data"));
		ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
		this.commandManager = new class_2170(class_2170.class_5364.field_25420, class_7157.method_46722(this.registryManager));
		this.running = true;
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
	}

	/**
	 * The JSON files that the mods on the class path (each a directory with its fabric.mod.json) hold
	 * under data/NAMESPACE/, by the id NAMESPACE:PATH of each, PATH without ".json", as data packs
	 * give them.
	 */
	private static Map<class_2960, JsonElement> dataFiles()
	{
		Map<class_2960, JsonElement> files = new LinkedHashMap<>();
		try
		{
			for (URL mod : Collections.list(MinecraftServer.class.getClassLoader().getResources("fabric.mod.json")))
			{
				Path data = Path.of(mod.toURI()).resolveSibling("data");
				if (!Files.isDirectory(data)) continue;
				try (Stream<Path> paths = Files.walk(data))
				{
					for (Path file : paths.filter(path -> path.toString().endsWith(".json") && data.relativize(path).getNameCount() > 2).toList())
					{
						Path relative = data.relativize(file);
						String path = relative.subpath(1, relative.getNameCount()).toString().replace(File.separatorChar, '/');
						try (Reader reader = Files.newBufferedReader(file))
						{
							files.put(class_2960.method_60655(relative.getName(0).toString(), path.substring(0, path.length() - 5)), JsonParser.parseReader(reader));
						}
					}
				}
			}
		}
		catch (IOException | URISyntaxException e)
		{
			throw new IllegalStateException("Could not read the data packs", e);
		}
		return files;
	}

	/** The data files under DIRECTORY/ of each namespace, by their ids within it. */
	private static Map<class_2960, JsonElement> under(Map<class_2960, JsonElement> data, String directory)
	{
		Map<class_2960, JsonElement> files = new LinkedHashMap<>();
		data.forEach((id, json) ->
		{
			if (id.method_12832().startsWith(directory + "/")) files.put(class_2960.method_60655(id.method_12836(), id.method_12832().substring(directory.length() + 1)), json);
		});
		return files;
	}

	/** Host side: a tick of the server, which the host runs after each thing it hands the game. */
	public void method_3748(BooleanSupplier shouldKeepTicking)
	{
		this.overworld.method_18765(shouldKeepTicking);
	}

	/** Host side: a player logs in over the given connection; join() then fires the join event. */
	public class_3222 connect(String name, class_2535 connection)
	{
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		class_3222 player = new class_3222(this, this.overworld, new GameProfile(uuid, name));
		this.userCache.method_14508(player.method_7334());
		new class_3244(this, connection, player);
		this.playerManager.method_14571().add(player);
		return player;
	}

	/** Host side: the player's connection is ready for play. */
	public void join(class_3222 player)
	{
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, payload -> ServerPlayNetworking.send(player, payload), this);
	}

	/** Host side: a player logs out. */
	public void disconnect(class_3222 player)
	{
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this);
		this.playerManager.method_14571().remove(player);
		player.field_13987.method_48296().method_10747();
	}

	/** Saves the worlds' data. */
	public void method_3723()
	{
		this.overworld.method_17983().method_125();
	}

	/** Host side: fires the stop events around the last save. */
	public void stop()
	{
		ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
		for (class_3222 player : this.playerManager.method_14571().toArray(new class_3222[0])) this.disconnect(player);
		this.method_3723();
		this.running = false;
		ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
	}
}
