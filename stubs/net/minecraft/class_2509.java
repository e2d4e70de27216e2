// Stand-in for Minecraft's NbtOps: DataFixerUpper's DynamicOps over NBT tags, for codecs that save to NBT.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapLike;

import java.util.Map;
import java.util.stream.Stream;

public final class class_2509 implements DynamicOps<class_2520>
{
	public static final class_2509 field_11560 = new class_2509();

	private static final class_2487 EMPTY = new class_2487();

	private class_2509() { }

	@Override
	public class_2520 empty()
	{
		// Gives an empty compound tag here, where Minecraft's NbtOps gives the end tag;
		// mergeToList below treats only this one shared instance as empty.
		return EMPTY;
	}

	@Override
	public class_2520 createNumeric(Number value)
	{
		return class_2514.of((byte) 6, value.doubleValue());
	}

	@Override public class_2520 createByte(byte value) { return class_2514.of((byte) 1, value); }
	@Override public class_2520 createShort(short value) { return class_2514.of((byte) 2, value); }
	@Override public class_2520 createInt(int value) { return class_2514.of((byte) 3, value); }
	@Override public class_2520 createLong(long value) { return class_2514.of((byte) 4, value); }
	@Override public class_2520 createFloat(float value) { return class_2514.of((byte) 5, value); }
	@Override public class_2520 createDouble(double value) { return class_2514.of((byte) 6, value); }

	@Override
	public class_2520 createString(String value)
	{
		return class_2519.method_23256(value);
	}

	@Override
	public DataResult<Number> getNumberValue(class_2520 input)
	{
		return input instanceof class_2514 number ? DataResult.success(number.method_10702()) : DataResult.error(() -> "Not a number: " + input);
	}

	@Override
	public DataResult<String> getStringValue(class_2520 input)
	{
		return input instanceof class_2519 string ? DataResult.success(string.method_10714()) : DataResult.error(() -> "Not a string: " + input);
	}

	@Override
	public class_2520 createList(Stream<class_2520> values)
	{
		class_2499 list = new class_2499();
		values.forEach(list::add);
		return list;
	}

	@Override
	public DataResult<Stream<class_2520>> getStream(class_2520 input)
	{
		// Only list tags stream in this stub; Minecraft also streams byte, int and long array
		// tags.
		return input instanceof class_2499 list ? DataResult.success(list.stream()) : DataResult.error(() -> "Not a list: " + input);
	}

	@Override
	public class_2520 createMap(Map<class_2520, class_2520> map)
	{
		class_2487 compound = new class_2487();
		map.forEach((key, value) -> compound.method_10566(key.method_10714(), value));
		return compound;
	}

	@Override
	public DataResult<MapLike<class_2520>> getMap(class_2520 input)
	{
		if (!(input instanceof class_2487 compound)) return DataResult.error(() -> "Not a map: " + input);
		return DataResult.success(new MapLike<>()
		{
			@Override
			public class_2520 get(class_2520 key)
			{
				return compound.method_10580(key.method_10714());
			}

			@Override
			public class_2520 get(String key)
			{
				return compound.method_10580(key);
			}

			@Override
			public Stream<Pair<class_2520, class_2520>> entries()
			{
				return compound.method_10541().stream().map(key -> Pair.of(class_2519.method_23256(key), compound.method_10580(key)));
			}
		});
	}

	@Override
	public DataResult<class_2520> mergeToMap(class_2520 map, class_2520 key, class_2520 value)
	{
		if (!(map instanceof class_2487 compound)) return DataResult.error(() -> "mergeToMap called with not a map: " + map);
		if (!(key instanceof class_2519)) return DataResult.error(() -> "key is not a string: " + key);
		class_2487 copy = compound.method_10707();
		copy.method_10566(key.method_10714(), value);
		return DataResult.success(copy);
	}

	@Override
	public DataResult<class_2520> mergeToList(class_2520 list, class_2520 value)
	{
		if (list == EMPTY) return DataResult.success(this.createList(Stream.of(value)));
		if (!(list instanceof class_2499 nbtList)) return DataResult.error(() -> "mergeToList called with not a list: " + list);
		class_2499 copy = (class_2499) nbtList.method_10707();
		copy.add(value);
		return DataResult.success(copy);
	}
}
