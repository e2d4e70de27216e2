// Stand-in for Minecraft's PacketCodec: writes a value into a packet buffer (method_56317) and reads it back (method_56318).
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9139<B, V>
{
	V method_56318(B buf);

	void method_56317(B buf, V value);

	static <B, V> class_9139<B, V> method_56438(BiConsumer<B, V> encoder, Function<B, V> decoder)
	{
		return new class_9139<>()
		{
			@Override public V method_56318(B buf) { return decoder.apply(buf); }
			@Override public void method_56317(B buf, V value) { encoder.accept(buf, value); }
		};
	}

	default <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from)
	{
		class_9139<B, V> codec = this;
		return method_56438((buf, value) -> codec.method_56317(buf, from.apply(value)), buf -> to.apply(codec.method_56318(buf)));
	}

	static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> from1, Function<T1, C> to)
	{
		return method_56438((buf, value) -> codec1.method_56317(buf, from1.apply(value)), buf -> to.apply(codec1.method_56318(buf)));
	}

	static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> from1, class_9139<? super B, T2> codec2, Function<C, T2> from2, java.util.function.BiFunction<T1, T2, C> to)
	{
		return method_56438((buf, value) ->
		{
			codec1.method_56317(buf, from1.apply(value));
			codec2.method_56317(buf, from2.apply(value));
		}, buf -> to.apply(codec1.method_56318(buf), codec2.method_56318(buf)));
	}

	static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> codec1, Function<C, T1> from1, class_9139<? super B, T2> codec2, Function<C, T2> from2, class_9139<? super B, T3> codec3, Function<C, T3> from3, com.mojang.datafixers.util.Function3<T1, T2, T3, C> to)
	{
		return method_56438((buf, value) ->
		{
			codec1.method_56317(buf, from1.apply(value));
			codec2.method_56317(buf, from2.apply(value));
			codec3.method_56317(buf, from3.apply(value));
		}, buf ->
		{
			T1 first = codec1.method_56318(buf);
			T2 second = codec2.method_56318(buf);
			return to.apply(first, second, codec3.method_56318(buf));
		});
	}
}
