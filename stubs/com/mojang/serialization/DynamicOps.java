// Stand-in for Mojang's DataFixerUpper: DynamicOps, which reads and writes values of one format (JSON, NBT, ...).
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T>
{
	/** The "no value" of the format; mergeToMap and mergeToList treat it as a new, empty map or list. */
	T empty();

	T createNumeric(Number value);

	default T createByte(byte value)
	{
		return this.createNumeric(value);
	}

	default T createShort(short value)
	{
		return this.createNumeric(value);
	}

	default T createInt(int value)
	{
		return this.createNumeric(value);
	}

	default T createLong(long value)
	{
		return this.createNumeric(value);
	}

	default T createFloat(float value)
	{
		return this.createNumeric(value);
	}

	default T createDouble(double value)
	{
		return this.createNumeric(value);
	}

	default T createBoolean(boolean value)
	{
		return this.createByte((byte) (value ? 1 : 0));
	}

	T createString(String value);

	DataResult<Number> getNumberValue(T input);

	DataResult<String> getStringValue(T input);

	default DataResult<Boolean> getBooleanValue(T input)
	{
		return this.getNumberValue(input).map(number -> number.doubleValue() != 0);
	}

	T createList(Stream<T> values);

	DataResult<Stream<T>> getStream(T input);

	T createMap(Map<T, T> map);

	DataResult<MapLike<T>> getMap(T input);

	/** Returns a copy of {@code map} with the entry added; {@code map} itself is left unchanged. */
	DataResult<T> mergeToMap(T map, T key, T value);

	/** Returns a copy of {@code list} with the value appended; {@code list} itself is left unchanged. */
	DataResult<T> mergeToList(T list, T value);
}
