// Stand-in for Minecraft's ConstantArgumentSerializer: the serializer of an argument type that has no properties.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.function.Supplier;

public class class_2319<A extends ArgumentType<?>>
{
	private final Supplier<A> typeSupplier;

	private class_2319(Supplier<A> typeSupplier)
	{
		this.typeSupplier = typeSupplier;
	}

	public static <T extends ArgumentType<?>> class_2319<T> method_41999(Supplier<T> typeSupplier)
	{
		return new class_2319<>(typeSupplier);
	}
}
