// Stand-in for Minecraft's SpecialRecipeSerializer: the serializer of a crafting recipe that has no data but its category.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class class_1866<T extends class_3955> implements class_1865<T>
{
	private final MapCodec<T> codec;

	public class_1866(class_7711<T> factory)
	{
		this.codec = RecordCodecBuilder.mapCodec(instance -> instance.group(class_7710.CODEC.fieldOf("category").forGetter(class_3955::method_45441)).apply(instance, factory::create));
	}

	@Override
	public MapCodec<T> method_53736()
	{
		return this.codec;
	}

	/** Makes the recipe of a category. */
	@FunctionalInterface
	public interface class_7711<T extends class_1860<?>>
	{
		T create(class_7710 category);
	}
}
