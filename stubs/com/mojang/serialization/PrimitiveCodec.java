// Stand-in for Mojang's DataFixerUpper: the codecs for single values (numbers).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.Objects;

/**
 * An abstract class in this stub, whereas DataFixerUpper's PrimitiveCodec is a public interface.
 */
abstract class PrimitiveCodec<A> implements Codec<A>
{
	abstract <T> T write(DynamicOps<T> ops, A value);

	abstract <T> DataResult<A> read(DynamicOps<T> ops, T input);

	@Override
	public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix)
	{
		if (!Objects.equals(prefix, ops.empty())) return DataResult.error(() -> "Cannot encode " + input + " onto non-empty value " + prefix);
		return DataResult.success(this.write(ops, input));
	}

	@Override
	public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input)
	{
		return this.read(ops, input).map(value -> Pair.of(value, ops.empty()));
	}
}
