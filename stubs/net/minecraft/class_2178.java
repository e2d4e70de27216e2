// Stand-in for Minecraft's TextArgumentType: a command argument read as a text, from a quoted string or a single word.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2178 implements ArgumentType<class_2561>
{
	public static class_2178 method_9281(class_7157 registryAccess)
	{
		return new class_2178();
	}

	public static class_2561 method_9280(CommandContext<class_2168> context, String name)
	{
		return context.getArgument(name, class_2561.class);
	}

	@Override
	public class_2561 parse(StringReader reader) throws CommandSyntaxException
	{
		return class_2561.method_43470(reader.readString());
	}
}
