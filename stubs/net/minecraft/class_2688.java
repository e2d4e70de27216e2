// Stand-in for Minecraft's State: an owner with property values; with() gives the shared sibling state.
package net.minecraft;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class class_2688<O, S>
{
	protected final O field_24739;
	private final Map<class_2769<?>, Comparable<?>> values;
	private List<S> siblings;

	protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values)
	{
		this.field_24739 = owner;
		this.values = values;
	}

	void setSiblings(List<S> siblings)
	{
		this.siblings = siblings;
	}

	public Collection<class_2769<?>> method_28501()
	{
		return this.values.keySet();
	}

	public Map<class_2769<?>, Comparable<?>> method_11656()
	{
		return this.values;
	}

	public boolean method_28498(class_2769<?> property)
	{
		return this.values.containsKey(property);
	}

	public <T extends Comparable<T>> T method_11654(class_2769<T> property)
	{
		Comparable<?> value = this.values.get(property);
		if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.field_24739);
		return property.method_11902().cast(value);
	}

	public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value)
	{
		if (!this.values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.field_24739);
		if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.field_24739 + ", it is not an allowed value");
		// Scans every sibling for the match instead of Minecraft's precomputed table, so each call
		// costs time linear in the number of states.
		for (S sibling : this.siblings)
		{
			Map<class_2769<?>, Comparable<?>> other = ((class_2688<?, ?>) sibling).values;
			if (Objects.equals(other.get(property), value) && this.values.entrySet().stream().allMatch(entry -> entry.getKey() == property || Objects.equals(other.get(entry.getKey()), entry.getValue()))) return sibling;
		}
		throw new IllegalStateException("No state of " + this.field_24739 + " with " + property + "=" + value);
	}

	public <T extends Comparable<T>> S method_28493(class_2769<T> property)
	{
		Iterator<T> iterator = property.method_11898().iterator();
		T current = this.method_11654(property);
		while (iterator.hasNext()) if (iterator.next().equals(current)) break;
		return this.method_11657(property, iterator.hasNext() ? iterator.next() : property.method_11898().iterator().next());
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder(String.valueOf(this.field_24739));
		if (!this.values.isEmpty())
		{
			builder.append('[');
			// Prints each value with toString, where Minecraft uses the property's name for the
			// value, so enum values can print differently.
			this.values.forEach((property, value) -> builder.append(builder.charAt(builder.length() - 1) == '[' ? "" : ",").append(property.method_11899()).append('=').append(value));
			builder.append(']');
		}
		return builder.toString();
	}
}
