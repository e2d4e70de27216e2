// Stand-in for Minecraft's Property: a named block-state property and the values it may take.
package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * Equality stays identity here, whereas the game's Property compares name and value type.
 */
public abstract class class_2769<T extends Comparable<T>>
{
	private final String name;
	private final Class<T> type;
	private final List<T> values;

	protected class_2769(String name, Class<T> type, List<T> values)
	{
		this.name = name;
		this.type = type;
		this.values = List.copyOf(values);
	}

	public String method_11899() { return this.name; }
	public Class<T> method_11902() { return this.type; }
	public Collection<T> method_11898() { return this.values; }

	public String method_11901(T value)
	{
		return value instanceof class_3542 named ? named.method_15434() : String.valueOf(value).toLowerCase();
	}

	public Optional<T> method_11900(String name)
	{
		return this.values.stream().filter(value -> this.method_11901(value).equals(name)).findFirst();
	}

	@Override
	public String toString()
	{
		return this.name;
	}
}
