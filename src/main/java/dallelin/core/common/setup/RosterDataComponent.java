/*
 * RosterObject for a class_9331 whose builder is configured once in of(), by applying the given
 * operator to a fresh method_57873 builder. wrap and load hand the id and that builder to the
 * caller's function. The first wrap or load call of any overload sets the value, and later calls
 * are ignored.
 */
package dallelin.core.common.setup;

import java.util.function.BiFunction;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.class_9331;

public class RosterDataComponent<T> extends RosterObject<class_9331<T>>
{
	private final class_9331.class_9332<T> builder;

	private RosterDataComponent(final String id, final class_9331.class_9332<T> builder)
	{
		super(id);
		this.builder = builder;
	}

	public void wrap(final BiFunction<String, class_9331.class_9332<T>, Supplier<class_9331<T>>> function)
	{
		if (value == null) value = function.apply(id, builder);
	}

	public void load(final BiFunction<String, class_9331.class_9332<T>, class_9331<T>> function)
	{
		if (value == null)
		{
			final class_9331<T> loaded = function.apply(id, builder);
			value = () -> loaded;
		}
	}

	public static <T> RosterDataComponent<T> of(final String id, final UnaryOperator<class_9331.class_9332<T>> builder)
	{
		return new RosterDataComponent<T>(id, builder.apply(class_9331.method_57873()));
	}
}
