// Stand-in for Mojang's Brigadier: a node matching one fixed word.
package com.mojang.brigadier.tree;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.StringRange;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class LiteralCommandNode<S> extends CommandNode<S>
{
	private final String literal;

	/**
	 * Unlike Brigadier's literal node, this constructor takes no redirect modifier or forks flag.
	 */
	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement, CommandNode<S> redirect)
	{
		super(command, requirement, redirect);
		this.literal = literal;
	}

	public String getLiteral()
	{
		return literal;
	}

	@Override
	public String getName()
	{
		return literal;
	}

	@Override
	public String getUsageText()
	{
		return literal;
	}

	/**
	 * Matches when the input at the cursor is the literal, followed by a space or the end.
	 */
	@Override
	public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException
	{
		int start = reader.getCursor();
		int end = start + literal.length();
		String input = reader.getString();

		if (input.startsWith(literal, start) && (end == input.length() || input.charAt(end) == ' '))
		{
			reader.setCursor(end);
			contextBuilder.withNode(this, StringRange.between(start, end));
			return;
		}

		throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.literalIncorrect().createWithContext(reader, literal);
	}

	@Override
	public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
	{
		if (literal.toLowerCase(Locale.ROOT).startsWith(builder.getRemainingLowerCase()))
			return builder.suggest(literal).buildFuture();

		return Suggestions.empty();
	}
}
