// Stand-in for Mojang's DataFixerUpper: Decoder, which reads a value through a DynamicOps.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

public interface Decoder<A>
{
	/** Decodes a value; the second half of the pair is what is left of the input. */
	<T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

	default <T> DataResult<A> parse(DynamicOps<T> ops, T input)
	{
		return this.decode(ops, input).map(Pair::getFirst);
	}
}
