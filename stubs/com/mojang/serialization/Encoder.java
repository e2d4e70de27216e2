// Stand-in for Mojang's DataFixerUpper: Encoder, which writes a value through a DynamicOps.
package com.mojang.serialization;

public interface Encoder<A>
{
	/** Encodes {@code input} onto {@code prefix} (a map or list to add to, or {@code ops.empty()}). */
	<T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input)
	{
		return this.encode(input, ops, ops.empty());
	}
}
