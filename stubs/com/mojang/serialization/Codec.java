// Stand-in for Mojang's DataFixerUpper: Codec, an encoder and decoder of one type of value.
package com.mojang.serialization;

/**
 * Only SHORT and INT are defined in this stub, whereas DataFixerUpper's Codec also has constants
 * such as BOOL, LONG and STRING, and many combinators.
 */
public interface Codec<A> extends Encoder<A>, Decoder<A>
{
	Codec<Short> SHORT = new PrimitiveCodec<Short>()
	{
		@Override
		<T> T write(DynamicOps<T> ops, Short value)
		{
			return ops.createShort(value);
		}

		@Override
		<T> DataResult<Short> read(DynamicOps<T> ops, T input)
		{
			return ops.getNumberValue(input).map(Number::shortValue);
		}
	};

	Codec<Integer> INT = new PrimitiveCodec<Integer>()
	{
		@Override
		<T> T write(DynamicOps<T> ops, Integer value)
		{
			return ops.createInt(value);
		}

		@Override
		<T> DataResult<Integer> read(DynamicOps<T> ops, T input)
		{
			return ops.getNumberValue(input).map(Number::intValue);
		}
	};

	/** The value as the required field {@code name} of a map. */
	default MapCodec<A> fieldOf(String name)
	{
		Codec<A> self = this;
		return new MapCodec<A>()
		{
			@Override
			public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input)
			{
				T value = input.get(name);
				if (value == null) return DataResult.error(() -> "No key " + name + " in " + input);
				return self.parse(ops, value);
			}

			@Override
			public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix)
			{
				return self.encodeStart(ops, input).flatMap(value -> ops.mergeToMap(prefix, ops.createString(name), value));
			}
		};
	}
}
