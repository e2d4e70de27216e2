// Stand-in for Mojang's DataFixerUpper: MapCodec, which reads and writes some fields of a map.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public abstract class MapCodec<A>
{
	public abstract <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input);

	/** Adds this codec's fields for {@code input} to the map {@code prefix} and returns the new map. */
	public abstract <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

	public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter)
	{
		return RecordCodecBuilder.of(getter, this);
	}

	/** This map codec as a codec of whole maps. */
	public final Codec<A> codec()
	{
		MapCodec<A> self = this;
		return new Codec<A>()
		{
			@Override
			public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix)
			{
				return self.encode(input, ops, Objects.equals(prefix, ops.empty()) ? ops.createMap(Map.of()) : prefix);
			}

			@Override
			public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input)
			{
				return ops.getMap(input).flatMap(map -> self.decode(ops, map)).map(value -> Pair.of(value, input));
			}
		};
	}
}
