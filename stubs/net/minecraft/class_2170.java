// Stand-in for Minecraft's CommandManager: the server's command dispatcher, which mods fill through Fabric's registration callback.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170
{
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	public class_2170(class_5364 environment, class_7157 registryAccess)
	{
		// The one vanilla command here: /op makes online players operators (permission level 4)
		this.dispatcher.register(method_9247("op").requires(source -> source.method_9259(3)).then(method_9244("targets", class_2186.method_9308()).executes(context ->
		{
			for (class_3222 player : class_2186.method_9312(context, "targets"))
			{
				context.getSource().method_9211().method_3760().method_14582(player.method_7334());
				context.getSource().method_9226(() -> class_2561.method_43470("Made " + player.method_7334().getName() + " a server operator"), true);
			}
			return 1;
		})));
		CommandRegistrationCallback.EVENT.invoker().register(this.dispatcher, registryAccess, environment);
	}

	public static LiteralArgumentBuilder<class_2168> method_9247(String literal)
	{
		return LiteralArgumentBuilder.literal(literal);
	}

	public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type)
	{
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<class_2168> method_9235()
	{
		return this.dispatcher;
	}

	/** Runs a typed command line (a leading slash is dropped); a syntax error or a failure is sent to the source as an error. */
	public void method_44252(class_2168 source, String command)
	{
		command = command.startsWith("/") ? command.substring(1) : command;
		try
		{
			this.dispatcher.execute(command, source);
		}
		catch (CommandSyntaxException e)
		{
			source.method_9213(class_2561.method_43470(e.getMessage()));
		}
		catch (RuntimeException e)
		{
			source.method_9213(class_2561.method_43469("command.failed").method_27693(": " + e));
		}
	}

	/** Where commands are registered. */
	public enum class_5364
	{
		field_25419, field_25420, field_25421
	}
}
