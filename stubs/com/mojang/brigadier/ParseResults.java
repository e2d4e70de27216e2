// Stand-in for Mojang's Brigadier: the outcome of parsing a command string, ready to execute or complete.
package com.mojang.brigadier;

import java.util.Collections;
import java.util.Map;

import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

/**
 * Bundles the context, the reader where parsing stopped and each failed node's error, which is
 * held read-only.
 */
public class ParseResults<S>
{
	private final CommandContextBuilder<S> context;
	private final ImmutableStringReader reader;
	private final Map<CommandNode<S>, CommandSyntaxException> exceptions;

	public ParseResults(CommandContextBuilder<S> context, ImmutableStringReader reader, Map<CommandNode<S>, CommandSyntaxException> exceptions)
	{
		this.context = context;
		this.reader = reader;
		this.exceptions = Collections.unmodifiableMap(exceptions);
	}

	public CommandContextBuilder<S> getContext()
	{
		return context;
	}

	public ImmutableStringReader getReader()
	{
		return reader;
	}

	public Map<CommandNode<S>, CommandSyntaxException> getExceptions()
	{
		return exceptions;
	}
}
