// Stand-in for Fabric API: registers a mod's command argument type with its serializer.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.arguments.ArgumentType;

import net.minecraft.class_2319;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ArgumentTypeRegistry
{
	private ArgumentTypeRegistry() { }

	public static <A extends ArgumentType<?>> void registerArgumentType(class_2960 id, Class<? extends A> clazz, class_2319<A> serializer)
	{
		class_2378.method_10230(class_7923.field_41192, id, serializer);
	}
}
