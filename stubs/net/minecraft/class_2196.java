// Stand-in for Minecraft's MessageArgumentType: the rest of the command line as a chat message.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

public class class_2196 implements ArgumentType<String>
{
	public static class_2196 method_9340()
	{
		return new class_2196();
	}

	public static class_2561 method_9339(CommandContext<class_2168> context, String name)
	{
		return class_2561.method_43470(context.getArgument(name, String.class));
	}

	@Override
	public String parse(StringReader reader)
	{
		String message = reader.getRemaining();
		reader.setCursor(reader.getTotalLength());
		return message;
	}
}
