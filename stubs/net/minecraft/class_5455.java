// Stand-in for Minecraft's DynamicRegistryManager: the registries of a running game, the static ones and those a world adds.
package net.minecraft;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public class class_5455 implements class_7225.class_7874
{
	private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

	public class_5455()
	{
		for (class_2378<?> registry : class_7923.all()) this.registries.put(registry.method_30517(), registry);
		this.add(new class_2370<class_8110>(class_7924.field_42534));
	}

	public <T> class_2378<T> add(class_2378<T> registry)
	{
		this.registries.put(registry.method_30517(), registry);
		return registry;
	}

	/** Host side: fills every registry's tags from the tag files (tags/REGISTRY/, by tag id) as a data pack does. */
	public void loadTags(Function<String, Map<class_2960, JsonElement>> files)
	{
		for (class_2378<?> registry : this.registries.values()) loadTags(registry, files.apply("tags/" + registry.method_30517().method_29177().method_12832()));
	}

	private static <T> void loadTags(class_2378<T> registry, Map<class_2960, JsonElement> files)
	{
		Map<class_6862<T>, List<class_6880<T>>> tags = new HashMap<>();
		files.forEach((id, json) ->
		{
			List<class_6880<T>> entries = new ArrayList<>();
			// Each value is read as a plain entry id in this stub; Minecraft's tag files also
			// allow #-prefixed tag references and object entries with a required flag, which are
			// not handled here.
			for (JsonElement value : json.getAsJsonObject().getAsJsonArray("values")) entries.add(registry.method_40290(class_5321.method_29179(registry.method_30517(), class_2960.method_60654(value.getAsString()))));
			tags.put(class_6862.method_40092(registry.method_30517(), id), entries);
		});
		registry.method_40257(tags);
	}

	@SuppressWarnings("unchecked")
	public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key)
	{
		return Optional.ofNullable((class_2378<E>) this.registries.get(key));
	}

	public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key)
	{
		return this.<E>method_33310(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
	}

	@Override
	public <T> Optional<class_2378<T>> lookupRegistry(class_5321<? extends class_2378<? extends T>> key)
	{
		return this.method_33310(key);
	}
}
