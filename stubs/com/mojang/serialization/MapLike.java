// Stand-in for Mojang's DataFixerUpper: MapLike, a read-only view of a map in some format.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.stream.Stream;

public interface MapLike<T>
{
	/** Returns the value for the key, or null if there is none. */
	T get(T key);

	/** Returns the value for the string key, or null if there is none. */
	T get(String key);

	Stream<Pair<T, T>> entries();
}
