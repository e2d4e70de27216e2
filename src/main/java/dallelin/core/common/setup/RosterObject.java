/*
 * Named slot whose value is set once, either by wrap, which keeps the given supplier, or by load,
 * which calls the function immediately and keeps its result. Later calls are ignored. get() throws
 * NullPointerException if neither has run.
 */
package dallelin.core.common.setup;

import java.util.function.Function;
import java.util.function.Supplier;

public class RosterObject<T> implements Supplier<T>
{
	protected final String id;
	protected Supplier<T> value;

	protected RosterObject(final String id)
	{
		this.id = id;
	}

	public String id() {return id;}

	public void wrap(final Function<String, Supplier<T>> function)
	{
		if (value == null) value = function.apply(id);
	}

	public void load(final Function<String, T> function)
	{
		if (value == null)
		{
			final T loaded = function.apply(id);
			value = () -> loaded;
		}
	}

	@Override
	public T get()
	{
		return value.get();
	}

	public static <T> RosterObject<T> of(final String id)
	{
		return new RosterObject<>(id);
	}
}
