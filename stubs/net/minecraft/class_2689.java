// Stand-in for Minecraft's StateManager: every state of a block, one shared instance for each combination of property values.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S extends class_2688<O, S>>
{
	private final O owner;
	private final Map<String, class_2769<?>> properties;
	private final List<S> states;

	private class_2689(O owner, Map<String, class_2769<?>> properties, Factory<O, S> factory)
	{
		this.owner = owner;
		// Keeps properties in the order added; Minecraft sorts them by name, which changes the
		// order of the state list.
		this.properties = properties;
		List<Map<class_2769<?>, Comparable<?>>> combinations = new ArrayList<>();
		combinations.add(new LinkedHashMap<>());
		for (class_2769<?> property : properties.values())
		{
			List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<class_2769<?>, Comparable<?>> combination : combinations) for (Comparable<?> value : property.method_11898())
			{
				Map<class_2769<?>, Comparable<?>> map = new LinkedHashMap<>(combination);
				map.put(property, value);
				next.add(map);
			}
			combinations = next;
		}
		List<S> states = new ArrayList<>();
		for (Map<class_2769<?>, Comparable<?>> combination : combinations) states.add(factory.create(owner, Map.copyOf(combination)));
		for (S state : states) state.setSiblings(states);
		this.states = List.copyOf(states);
	}

	public List<S> method_11662()
	{
		return this.states;
	}

	public S method_11664()
	{
		return this.states.get(0);
	}

	public O method_11660()
	{
		return this.owner;
	}

	public Collection<class_2769<?>> method_11659()
	{
		return this.properties.values();
	}

	public class_2769<?> method_11663(String name)
	{
		return this.properties.get(name);
	}

	/** Makes a state of an owner from its property values. */
	@FunctionalInterface
	public interface Factory<O, S>
	{
		S create(O owner, Map<class_2769<?>, Comparable<?>> values);
	}

	/** Collects the properties of an owner's states. */
	public static class class_2690<O, S extends class_2688<O, S>>
	{
		private final O owner;
		private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

		public class_2690(O owner)
		{
			this.owner = owner;
		}

		public class_2690<O, S> method_11667(class_2769<?>... properties)
		{
			// A repeated name silently replaces the earlier property; Minecraft's builder throws
			// for a duplicate name.
			for (class_2769<?> property : properties) this.properties.put(property.method_11899(), property);
			return this;
		}

		public class_2689<O, S> build(Factory<O, S> factory)
		{
			return new class_2689<>(this.owner, this.properties, factory);
		}
	}
}
