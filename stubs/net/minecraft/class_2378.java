// Stand-in for Minecraft's Registry: entries by id, and ids by entry.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public interface class_2378<T> extends Iterable<T>
{
	class_5321<? extends class_2378<T>> method_30517();

	class_2960 method_10221(T value);

	Optional<class_5321<T>> method_29113(T value);

	T method_10223(class_2960 id);

	T method_29107(class_5321<T> key);

	boolean method_10250(class_2960 id);

	Set<class_2960> method_10235();

	Set<Map.Entry<class_5321<T>, T>> method_29722();

	class_6880.class_6883<T> method_40290(class_5321<T> key);

	class_6880<T> method_47983(T value);

	<V extends T> V add(class_5321<T> key, V value);

	Iterable<class_6880<T>> method_40286(class_6862<T> tag);

	/** Sets the tags of the registry's entries, as data packs do: each tag with its entries. */
	void method_40257(Map<class_6862<T>, List<class_6880<T>>> tags);

	default Optional<T> method_17966(class_2960 id)
	{
		return Optional.ofNullable(this.method_10250(id) ? this.method_10223(id) : null);
	}

	default boolean method_35842(class_5321<T> key)
	{
		return this.method_10250(key.method_29177());
	}

	default Stream<T> method_10220()
	{
		return StreamSupport.stream(this.spliterator(), false);
	}

	static <T> T method_10226(class_2378<? super T> registry, String id, T entry)
	{
		return method_10230(registry, class_2960.method_60654(id), entry);
	}

	@SuppressWarnings("unchecked")
	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry)
	{
		// As Fabric API does when an item is registered: a block item becomes its block's item.
		if (entry instanceof class_1747 blockItem) blockItem.method_7713(class_1792.field_8003, blockItem);
		return registry.add(class_5321.method_29179((class_5321<? extends class_2378<V>>) registry.method_30517(), id), entry);
	}

	static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry)
	{
		return registry.add(key, entry);
	}
}
