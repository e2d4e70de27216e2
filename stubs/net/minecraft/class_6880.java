// Stand-in for Minecraft's RegistryEntry: a registered value with its key, or a direct value.
package net.minecraft;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public interface class_6880<T>
{
	T comp_349();

	Optional<class_5321<T>> method_40230();

	default boolean method_40220(class_6862<T> tag)
	{
		return false;
	}

	default Stream<class_6862<T>> method_40228()
	{
		return Stream.empty();
	}

	default boolean method_40225(class_5321<T> key)
	{
		return this.method_40230().map(key::equals).orElse(false);
	}

	default boolean method_40226(class_2960 id)
	{
		return this.method_40230().map(key -> key.method_29177().equals(id)).orElse(false);
	}

	static <T> class_6880<T> method_40223(T value)
	{
		return new class_6881<>(value);
	}

	/** A value held directly, outside any registry. */
	record class_6881<T>(T comp_349) implements class_6880<T>
	{
		@Override
		public Optional<class_5321<T>> method_40230()
		{
			return Optional.empty();
		}
	}

	/** An entry of a registry, found by its key. */
	final class class_6883<T> implements class_6880<T>
	{
		private final class_5321<T> key;
		private final T value;
		/**
		 * Starts empty, so an entry never given tags is in no tag; Minecraft throws while a
		 * reference's tags are unbound.
		 */
		Set<class_6862<T>> tags = Set.of();

		class_6883(class_5321<T> key, T value)
		{
			this.key = key;
			this.value = value;
		}

		public class_5321<T> method_40237()
		{
			return this.key;
		}

		@Override
		public T comp_349()
		{
			return this.value;
		}

		@Override
		public Optional<class_5321<T>> method_40230()
		{
			return Optional.of(this.key);
		}

		@Override
		public boolean method_40220(class_6862<T> tag)
		{
			return this.tags.contains(tag);
		}

		@Override
		public Stream<class_6862<T>> method_40228()
		{
			return this.tags.stream();
		}

		@Override
		public String toString()
		{
			return "Reference{" + this.key + "=" + this.value + "}";
		}
	}
}
