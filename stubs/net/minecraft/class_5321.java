// Stand-in for Minecraft's RegistryKey: the id of an entry together with the id of its registry; one instance for each.
package net.minecraft;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;

import java.util.Optional;

public final class class_5321<T>
{
	private static final Interner<class_5321<?>> INSTANCES = Interners.newWeakInterner();
	private static final class_2960 ROOT = class_2960.method_60656("root");

	private final class_2960 registry;
	private final class_2960 value;

	private class_5321(class_2960 registry, class_2960 value)
	{
		this.registry = registry;
		this.value = value;
	}

	public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value)
	{
		return intern(registry.value, value);
	}

	public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry)
	{
		return intern(ROOT, registry);
	}

	@SuppressWarnings("unchecked")
	private static <T> class_5321<T> intern(class_2960 registry, class_2960 value)
	{
		return (class_5321<T>) INSTANCES.intern(new class_5321<>(registry, value));
	}

	public class_2960 method_29177()
	{
		return this.value;
	}

	public class_2960 method_41185()
	{
		return this.registry;
	}

	public boolean method_31163(class_5321<? extends class_2378<?>> registry)
	{
		return this.registry.equals(registry.method_29177());
	}

	@SuppressWarnings("unchecked")
	public <E> Optional<class_5321<E>> method_39752(class_5321<? extends class_2378<E>> registry)
	{
		return this.method_31163(registry) ? Optional.of((class_5321<E>) this) : Optional.empty();
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof class_5321<?> key && key.registry.equals(this.registry) && key.value.equals(this.value);
	}

	@Override
	public int hashCode()
	{
		return this.registry.hashCode() * 31 + this.value.hashCode();
	}

	@Override
	public String toString()
	{
		return "ResourceKey[" + this.registry + " / " + this.value + "]";
	}
}
