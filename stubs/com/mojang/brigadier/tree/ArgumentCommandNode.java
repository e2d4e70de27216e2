// Stand-in for Mojang's Brigadier: a node reading a named value with an ArgumentType.
package com.mojang.brigadier.tree;

import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.ParsedArgument;
import com.mojang.brigadier.context.StringRange;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class ArgumentCommandNode<S, T> extends CommandNode<S>
{
	private final String name;
	private final ArgumentType<T> type;
	private final SuggestionProvider<S> customSuggestions;

	/**
	 * Brigadier's constructor also takes a redirect modifier and a forks flag; this stub accepts
	 * neither.
	 */
	public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement, CommandNode<S> redirect, SuggestionProvider<S> customSuggestions)
	{
		super(command, requirement, redirect);
		this.name = name;
		this.type = type;
		this.customSuggestions = customSuggestions;
	}

	public ArgumentType<T> getType()
	{
		return type;
	}

	public SuggestionProvider<S> getCustomSuggestions()
	{
		return customSuggestions;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public String getUsageText()
	{
		return "<" + name + ">";
	}

	@Override
	public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException
	{
		int start = reader.getCursor();
		T result = type.parse(reader);
		int end = reader.getCursor();
		contextBuilder.withArgument(name, new ParsedArgument<S, T>(start, end, result));
		contextBuilder.withNode(this, StringRange.between(start, end));
	}

	@Override
	public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException
	{
		if (customSuggestions != null)
			return customSuggestions.getSuggestions(context, builder);

		return type.listSuggestions(context, builder);
	}
}
