// Stand-in for Mojang's DataFixerUpper: Codec, an encoder and decoder of one type of value.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

public interface Codec<A> extends Encoder<A>, Decoder<A>
{
	Codec<Boolean> BOOL = new PrimitiveCodec<Boolean>()
	{
		@Override
		<T> T write(DynamicOps<T> ops, Boolean value)
		{
			return ops.createBoolean(value);
		}

		@Override
		<T> DataResult<Boolean> read(DynamicOps<T> ops, T input)
		{
			return ops.getBooleanValue(input);
		}
	};

	Codec<Byte> BYTE = new PrimitiveCodec<Byte>()
	{
		@Override
		<T> T write(DynamicOps<T> ops, Byte value)
		{
			return ops.createByte(value);
		}

		@Override
		<T> DataResult<Byte> read(DynamicOps<T> ops, T input)
		{
			return ops.getNumberValue(input).map(Number::byteValue);
		}
	};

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

	Codec<Long> LONG = new PrimitiveCodec<Long>()
	{
		@Override
		<T> T write(DynamicOps<T> ops, Long value)
		{
			return ops.createLong(value);
		}

		@Override
		<T> DataResult<Long> read(DynamicOps<T> ops, T input)
		{
			return ops.getNumberValue(input).map(Number::longValue);
		}
	};

	Codec<Float> FLOAT = new PrimitiveCodec<Float>()
	{
		@Override
		<T> T write(DynamicOps<T> ops, Float value)
		{
			return ops.createFloat(value);
		}

		@Override
		<T> DataResult<Float> read(DynamicOps<T> ops, T input)
		{
			return ops.getNumberValue(input).map(Number::floatValue);
		}
	};

	Codec<Double> DOUBLE = new PrimitiveCodec<Double>()
	{
		@Override
		<T> T write(DynamicOps<T> ops, Double value)
		{
			return ops.createDouble(value);
		}

		@Override
		<T> DataResult<Double> read(DynamicOps<T> ops, T input)
		{
			return ops.getNumberValue(input).map(Number::doubleValue);
		}
	};

	Codec<String> STRING = new PrimitiveCodec<String>()
	{
		@Override
		<T> T write(DynamicOps<T> ops, String value)
		{
			return ops.createString(value);
		}

		@Override
		<T> DataResult<String> read(DynamicOps<T> ops, T input)
		{
			return ops.getStringValue(input);
		}
	};

	static <A> Codec<A> of(Encoder<A> encoder, Decoder<A> decoder)
	{
		return new Codec<A>()
		{
			@Override
			public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix)
			{
				return encoder.encode(input, ops, prefix);
			}

			@Override
			public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input)
			{
				return decoder.decode(ops, input);
			}
		};
	}

	/** A codec that writes an empty map and always decodes to {@code value}. */
	static <A> Codec<A> unit(A value)
	{
		return new MapCodec<A>()
		{
			@Override
			public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input)
			{
				return DataResult.success(value);
			}

			@Override
			public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix)
			{
				return DataResult.success(prefix);
			}
		}.codec();
	}

	/** An int codec that rejects values outside {@code min} to {@code max}, inclusive, both ways. */
	static Codec<Integer> intRange(int min, int max)
	{
		Function<Integer, DataResult<Integer>> check = value -> value >= min && value <= max
				? DataResult.success(value)
				: DataResult.error(() -> "Value " + value + " outside of range [" + min + ":" + max + "]");
		return new Codec<Integer>()
		{
			@Override
			public <T> DataResult<T> encode(Integer input, DynamicOps<T> ops, T prefix)
			{
				return check.apply(input).flatMap(value -> INT.encode(value, ops, prefix));
			}

			@Override
			public <T> DataResult<Pair<Integer, T>> decode(DynamicOps<T> ops, T input)
			{
				return INT.decode(ops, input).flatMap(pair -> check.apply(pair.getFirst()).map(value -> pair));
			}
		};
	}

	/** A map with any keys, written as a map whose keys must encode to strings. */
	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec)
	{
		return new Codec<Map<K, V>>()
		{
			@Override
			public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix)
			{
				DataResult<T> result = DataResult.success(Objects.equals(prefix, ops.empty()) ? ops.createMap(Map.of()) : prefix);
				for (Map.Entry<K, V> entry : input.entrySet())
				{
					result = result.flatMap(map -> keyCodec.encodeStart(ops, entry.getKey())
							.flatMap(key -> ops.getStringValue(key).map(string -> key))
							.flatMap(key -> valueCodec.encodeStart(ops, entry.getValue())
									.flatMap(value -> ops.mergeToMap(map, key, value))));
				}
				return result;
			}

			@Override
			public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input)
			{
				return ops.getMap(input).flatMap(map ->
				{
					DataResult<Map<K, V>> result = DataResult.success(new LinkedHashMap<>());
					for (Iterator<Pair<T, T>> it = map.entries().iterator(); it.hasNext();)
					{
						Pair<T, T> entry = it.next();
						result = result.flatMap(values -> keyCodec.parse(ops, entry.getFirst())
								.flatMap(key -> valueCodec.parse(ops, entry.getSecond()).map(value ->
								{
									values.put(key, value);
									return values;
								})));
					}
					return result.map(values -> Pair.of(Collections.unmodifiableMap(values), input));
				});
			}
		};
	}

	default Codec<List<A>> listOf()
	{
		Codec<A> element = this;
		return new Codec<List<A>>()
		{
			@Override
			public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix)
			{
				DataResult<T> result = DataResult.success(Objects.equals(prefix, ops.empty()) ? ops.createList(Stream.empty()) : prefix);
				for (A value : input)
				{
					result = result.flatMap(list -> element.encodeStart(ops, value).flatMap(encoded -> ops.mergeToList(list, encoded)));
				}
				return result;
			}

			@Override
			public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input)
			{
				return ops.getStream(input).flatMap(stream ->
				{
					DataResult<List<A>> result = DataResult.success(new ArrayList<>());
					for (Iterator<T> it = stream.iterator(); it.hasNext();)
					{
						T item = it.next();
						result = result.flatMap(values -> element.parse(ops, item).map(value ->
						{
							values.add(value);
							return values;
						}));
					}
					return result.map(values -> Pair.of(Collections.unmodifiableList(values), ops.empty()));
				});
			}
		};
	}

	default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from)
	{
		Codec<A> self = this;
		return new Codec<B>()
		{
			@Override
			public <T> DataResult<T> encode(B input, DynamicOps<T> ops, T prefix)
			{
				return self.encode(from.apply(input), ops, prefix);
			}

			@Override
			public <T> DataResult<Pair<B, T>> decode(DynamicOps<T> ops, T input)
			{
				return self.decode(ops, input).map(pair -> pair.mapFirst(to));
			}
		};
	}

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

	/** The value as the field {@code name} of a map, left out when absent; a field that is present but invalid is an error. */
	default MapCodec<Optional<A>> optionalFieldOf(String name)
	{
		Codec<A> self = this;
		return new MapCodec<Optional<A>>()
		{
			@Override
			public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, MapLike<T> input)
			{
				T value = input.get(name);
				if (value == null) return DataResult.success(Optional.empty());
				return self.parse(ops, value).map(Optional::of);
			}

			@Override
			public <T> DataResult<T> encode(Optional<A> input, DynamicOps<T> ops, T prefix)
			{
				if (input.isEmpty()) return DataResult.success(prefix);
				return self.encodeStart(ops, input.get()).flatMap(value -> ops.mergeToMap(prefix, ops.createString(name), value));
			}
		};
	}

	/** Like {@link #optionalFieldOf(String)}, but an absent field reads as {@code defaultValue}, and that value is not written. */
	default MapCodec<A> optionalFieldOf(String name, A defaultValue)
	{
		return this.optionalFieldOf(name).xmap(value -> value.orElse(defaultValue), value -> Objects.equals(value, defaultValue) ? Optional.empty() : Optional.of(value));
	}
}
