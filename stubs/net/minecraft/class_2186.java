// Stand-in for Minecraft's EntityArgumentType, for players: an online player by name, or @a for all of them where several are allowed.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Collection;
import java.util.List;

public class class_2186 implements ArgumentType<String>
{
	public static final SimpleCommandExceptionType field_9863 = new SimpleCommandExceptionType(class_2561.method_43471("argument.player.toomany"));
	public static final SimpleCommandExceptionType field_9856 = new SimpleCommandExceptionType(class_2561.method_43471("argument.entity.notfound.player"));

	private final boolean single;

	private class_2186(boolean single)
	{
		this.single = single;
	}

	public static class_2186 method_9305()
	{
		return new class_2186(true);
	}

	public static class_2186 method_9308()
	{
		return new class_2186(false);
	}

	public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException
	{
		return method_9312(context, name).iterator().next();
	}

	public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException
	{
		String selector = context.getArgument(name, String.class);
		class_3324 players = context.getSource().method_9211().method_3760();
		class_3222 player = players.method_14566(selector);
		// Only @a and exact player names resolve in this stub; Minecraft also takes @p, @r, @s and
		// other selectors.
		Collection<class_3222> found = selector.equals("@a") ? List.copyOf(players.method_14571()) : player == null ? List.of() : List.of(player);
		if (found.isEmpty()) throw field_9856.create();
		return found;
	}

	@Override
	public String parse(StringReader reader) throws CommandSyntaxException
	{
		int start = reader.getCursor();
		boolean selector = reader.canRead() && reader.peek() == '@';
		if (selector) reader.skip();
		String name = (selector ? "@" : "") + reader.readUnquotedString();
		// Any selector for a single player is refused here, even @s or @p, which Minecraft
		// accepts.
		if (!selector || !this.single) return name;
		reader.setCursor(start);
		throw field_9863.createWithContext(reader);
	}
}
