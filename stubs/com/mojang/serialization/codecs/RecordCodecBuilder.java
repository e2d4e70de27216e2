// Stand-in for Mojang's DataFixerUpper: RecordCodecBuilder, which builds the codec of a record from codecs of its fields.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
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

		public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2)
		{
			return new P2<>(f1, f2);
		}

		public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3)
		{
			return new P3<>(f1, f2, f3);
		}

		public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4)
		{
			return new P4<>(f1, f2, f3, f4);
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

	public static final class P2<O, F1, F2>
	{
		private final RecordCodecBuilder<O, F1> f1;
		private final RecordCodecBuilder<O, F2> f2;

		private P2(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2)
		{
			this.f1 = f1;
			this.f2 = f2;
		}

		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> function)
		{
			return build(List.of(this.f1, this.f2), values -> function.apply(cast(values[0]), cast(values[1])));
		}
	}

	public static final class P3<O, F1, F2, F3>
	{
		private final RecordCodecBuilder<O, F1> f1;
		private final RecordCodecBuilder<O, F2> f2;
		private final RecordCodecBuilder<O, F3> f3;

		private P3(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3)
		{
			this.f1 = f1;
			this.f2 = f2;
			this.f3 = f3;
		}

		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> function)
		{
			return build(List.of(this.f1, this.f2, this.f3), values -> function.apply(cast(values[0]), cast(values[1]), cast(values[2])));
		}
	}

	public static final class P4<O, F1, F2, F3, F4>
	{
		private final RecordCodecBuilder<O, F1> f1;
		private final RecordCodecBuilder<O, F2> f2;
		private final RecordCodecBuilder<O, F3> f3;
		private final RecordCodecBuilder<O, F4> f4;

		private P4(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4)
		{
			this.f1 = f1;
			this.f2 = f2;
			this.f3 = f3;
			this.f4 = f4;
		}

		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> function)
		{
			return build(List.of(this.f1, this.f2, this.f3, this.f4), values -> function.apply(cast(values[0]), cast(values[1]), cast(values[2]), cast(values[3])));
		}
	}
}
