// Stand-in for Minecraft's SimpleRegistry: a registry that keeps its entries in order of registration; a default id answers unknown ids.
package net.minecraft;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class class_2370<T> implements class_2378<T>
{
	private final class_5321<? extends class_2378<T>> key;
	private final class_2960 defaultId;
	private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
	private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
	private final Map<class_5321<T>, T> byKey = new HashMap<>();

	public class_2370(class_5321<? extends class_2378<T>> key)
	{
		this(key, null);
	}

	public class_2370(class_5321<? extends class_2378<T>> key, class_2960 defaultId)
	{
		this.key = key;
		this.defaultId = defaultId;
	}

	@Override
	public class_5321<? extends class_2378<T>> method_30517()
	{
		return this.key;
	}

	/**
	 * Unlike the game's registry, which throws once it has been frozen, this stub never freezes,
	 * so entries can be added at any time; only a duplicate id or a duplicate value throws here.
	 */
	@Override
	public synchronized <V extends T> V add(class_5321<T> key, V value)
	{
		if (this.byId.containsKey(key.method_29177())) throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
		if (this.byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry");
		class_6880.class_6883<T> entry = new class_6880.class_6883<>(key, value);
		this.byId.put(key.method_29177(), entry);
		this.byValue.put(value, entry);
		this.byKey.put(key, value);
		return value;
	}

	@Override
	public class_2960 method_10221(T value)
	{
		class_6880.class_6883<T> entry = this.byValue.get(value);
		return entry != null ? entry.method_40237().method_29177() : this.defaultId;
	}

	@Override
	public Optional<class_5321<T>> method_29113(T value)
	{
		return Optional.ofNullable(this.byValue.get(value)).map(class_6880.class_6883::method_40237);
	}

	@Override
	public T method_10223(class_2960 id)
	{
		class_6880.class_6883<T> entry = this.byId.get(id);
		if (entry == null && this.defaultId != null) entry = this.byId.get(this.defaultId);
		return entry != null ? entry.comp_349() : null;
	}

	@Override
	public T method_29107(class_5321<T> key)
	{
		return this.byKey.get(key);
	}

	@Override
	public boolean method_10250(class_2960 id)
	{
		return this.byId.containsKey(id);
	}

	@Override
	public Set<class_2960> method_10235()
	{
		return Collections.unmodifiableSet(this.byId.keySet());
	}

	@Override
	public Set<Map.Entry<class_5321<T>, T>> method_29722()
	{
		return Collections.unmodifiableMap(this.byKey).entrySet();
	}

	@Override
	public class_6880.class_6883<T> method_40290(class_5321<T> key)
	{
		class_6880.class_6883<T> entry = this.byId.get(key.method_29177());
		if (entry == null) throw new IllegalStateException("Missing key in " + this.key + ": " + key);
		return entry;
	}

	@Override
	public class_6880<T> method_47983(T value)
	{
		class_6880.class_6883<T> entry = this.byValue.get(value);
		return entry != null ? entry : class_6880.method_40223(value);
	}

	@Override
	public Iterable<class_6880<T>> method_40286(class_6862<T> tag)
	{
		return this.byId.values().stream().filter(entry -> entry.method_40220(tag)).<class_6880<T>>map(entry -> entry).toList();
	}

	@Override
	public void method_40257(Map<class_6862<T>, List<class_6880<T>>> tags)
	{
		for (class_6880.class_6883<T> entry : this.byId.values()) entry.tags = tags.entrySet().stream().filter(tag -> tag.getValue().contains(entry)).map(Map.Entry::getKey).collect(Collectors.toUnmodifiableSet());
	}

	@Override
	public Iterator<T> iterator()
	{
		return this.byId.values().stream().map(class_6880.class_6883::comp_349).iterator();
	}

	@Override
	public String toString()
	{
		return "Registry[" + this.key.method_29177() + "]";
	}
}
