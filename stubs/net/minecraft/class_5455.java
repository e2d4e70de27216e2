// Stand-in for Minecraft's DynamicRegistryManager: the registries of a running game, the static ones and those a world adds.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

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
