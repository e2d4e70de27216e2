// Stand-in for Mojang's DataFixerUpper: RecordCodecBuilder, which builds the codec of a record from codecs of its fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * One field of a record of type {@code O}: how to read the field's value {@code F} from a record
 * and the map codec for it. A whole record is a builder of type {@code <O, O>}.
 */
public final class RecordCodecBuilder<O, F>
{
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec)
	{
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec)
	{
		return new RecordCodecBuilder<>(getter, codec);
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder)
	{
		return mapCodec(builder).codec();
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder)
	{
		RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
		return record.codec;
	}

	private <T> DataResult<T> encodeField(O record, DynamicOps<T> ops, T prefix)
	{
		return this.codec.encode(this.getter.apply(record), ops, prefix);
	}

	@SuppressWarnings("unchecked")
	private static <X> X cast(Object value)
	{
		return (X) value;
	}

	private static <O> RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor)
	{
		MapCodec<O> codec = new MapCodec<O>()
		{
			@Override
			public <T> DataResult<O> decode(DynamicOps<T> ops, MapLike<T> input)
			{
				Object[] values = new Object[fields.size()];
				List<String> errors = new ArrayList<>();
				for (int i = 0; i < values.length; i++)
				{
					DataResult<?> field = fields.get(i).codec.decode(ops, input);
					field.error().ifPresent(error -> errors.add(error.message()));
					values[i] = field.result().orElse(null);
				}
				if (!errors.isEmpty()) return DataResult.error(() -> String.join("; ", errors));
				return DataResult.success(constructor.apply(values));
			}

			@Override
			public <T> DataResult<T> encode(O input, DynamicOps<T> ops, T prefix)
			{
				DataResult<T> result = DataResult.success(prefix);
				for (RecordCodecBuilder<O, ?> field : fields)
				{
					result = result.flatMap(map -> field.encodeField(input, ops, map));
				}
				return result;
			}
		};
		return new RecordCodecBuilder<>(Function.identity(), codec);
	}

	/** Handed to the function given to {@link #create}; groups the fields of the record. */
	public static final class Instance<O>
	{
		private Instance()
		{
		}

		public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1)
		{
			return new P1<>(f1);
		}
	}

	public static final class P1<O, F1>
	{
		private final RecordCodecBuilder<O, F1> f1;

		private P1(RecordCodecBuilder<O, F1> f1)
		{
			this.f1 = f1;
		}

		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> function)
		{
			return build(List.of(this.f1), values -> function.apply(cast(values[0])));
		}
	}
}
