// Stand-in for Minecraft's CraftingRecipeCategory: the recipe book category of a crafting recipe, read by its name.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Arrays;

public enum class_7710
{
	/**
	 * Only misc exists here; Minecraft also has building, redstone and equipment, so those names
	 * fail to decode.
	 */
	field_40251("misc");

	public static final Codec<class_7710> CODEC = new Codec<>()
	{
		@Override
		public <T> DataResult<T> encode(class_7710 input, DynamicOps<T> ops, T prefix)
		{
			return DataResult.success(ops.createString(input.name));
		}

		@Override
		public <T> DataResult<Pair<class_7710, T>> decode(DynamicOps<T> ops, T input)
		{
			return ops.getStringValue(input).flatMap(name -> Arrays.stream(values()).filter(category -> category.name.equals(name)).findFirst().map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown category: " + name))).map(category -> Pair.of(category, ops.empty()));
		}
	};

	private final String name;

	class_7710(String name)
	{
		this.name = name;
	}
}
