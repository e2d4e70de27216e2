// Stand-in for Mojang's DataFixerUpper: Pair, an immutable pair of two values.
package com.mojang.datafixers.util;

import java.util.Objects;
import java.util.function.Function;

/**
 * Declared final here, whereas DataFixerUpper's Pair is not final.
 */
public final class Pair<F, S>
{
	private final F first;
	private final S second;

	public Pair(F first, S second)
	{
		this.first = first;
		this.second = second;
	}

	public static <F, S> Pair<F, S> of(F first, S second)
	{
		return new Pair<>(first, second);
	}

	public F getFirst()
	{
		return this.first;
	}

	public S getSecond()
	{
		return this.second;
	}

	public <F2> Pair<F2, S> mapFirst(Function<? super F, ? extends F2> function)
	{
		return new Pair<>(function.apply(this.first), this.second);
	}

	public <S2> Pair<F, S2> mapSecond(Function<? super S, ? extends S2> function)
	{
		return new Pair<>(this.first, function.apply(this.second));
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof Pair<?, ?> pair && Objects.equals(this.first, pair.first) && Objects.equals(this.second, pair.second);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(this.first, this.second);
	}

	@Override
	public String toString()
	{
		return "(" + this.first + ", " + this.second + ")";
	}
}
