// Stand-in for Minecraft's NbtComponent: the custom NBT data of a stack (where data of older versions ends up).
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public final class class_9279
{
	/** Reads and writes the data as the compound it is; it goes to NBT only. */
	public static final Codec<class_9279> CODEC = new Codec<>()
	{
		@Override
		@SuppressWarnings("unchecked")
		public <T> DataResult<T> encode(class_9279 input, DynamicOps<T> ops, T prefix)
		{
			return ops == class_2509.field_11560 ? DataResult.success((T) input.method_57461()) : DataResult.error(() -> "Custom data is written to NBT only");
		}

		@Override
		public <T> DataResult<Pair<class_9279, T>> decode(DynamicOps<T> ops, T input)
		{
			return input instanceof class_2487 nbt ? DataResult.success(Pair.of(method_57456(nbt), ops.empty())) : DataResult.error(() -> "Not a compound: " + input);
		}
	};

	private final class_2487 nbt;

	private class_9279(class_2487 nbt)
	{
		this.nbt = nbt;
	}

	public static class_9279 method_57456(class_2487 nbt)
	{
		return new class_9279(nbt.method_10707());
	}

	public boolean method_57450(String key)
	{
		return this.nbt.method_10545(key);
	}

	public class_2487 method_57461()
	{
		return this.nbt.method_10707();
	}
}
