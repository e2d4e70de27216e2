// Stand-in for Fabric Loader's API: the side this game runs as and the mods' entrypoints, as the host loaded them.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.api.EnvType;

public final class FabricLoader
{
	private static final FabricLoader INSTANCE = new FabricLoader();

	private EnvType environment;
	private final Map<String, List<String>> entrypoints = new LinkedHashMap<>();
	private Function<String, Object> factory;
	private Path gameDir = Path.of("");

	private FabricLoader() { }

	public static FabricLoader getInstance()
	{
		return INSTANCE;
	}

	public EnvType getEnvironmentType()
	{
		return this.environment;
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type)
	{
		List<T> list = new ArrayList<>();
		for (String className : this.entrypoints.getOrDefault(key, List.of())) list.add(type.cast(this.factory.apply(className)));
		return list;
	}

	/** Host side: the side, the entrypoint classes of each key, and what makes an entrypoint of a class when it is first asked for. */
	public void setup(EnvType environment, Map<String, List<String>> entrypoints, Function<String, Object> factory)
	{
		this.environment = environment;
		this.entrypoints.putAll(entrypoints);
		this.factory = factory;
	}

	public Path getConfigDir()
	{
		return this.gameDir.resolve("config");
	}

	/** Host side: the directory this side of the game runs in. */
	public void setGameDir(Path gameDir)
	{
		this.gameDir = gameDir;
	}
}
