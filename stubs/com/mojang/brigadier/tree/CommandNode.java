// Stand-in for Mojang's Brigadier: a node of the command tree, with its children, requirement, command and redirect.
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public abstract class CommandNode<S>
{
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final Predicate<S> requirement;
	private final CommandNode<S> redirect;
	private Command<S> command;

	protected CommandNode(Command<S> command, Predicate<S> requirement, CommandNode<S> redirect)
	{
		this.command = command;
		this.requirement = requirement;
		this.redirect = redirect;
	}

	public abstract String getName();

	public abstract String getUsageText();

	/**
	 * Reads this node's token at the reader's cursor and records the match (and any argument
	 * value) in the context. Throws when the token does not fit this node.
	 */
	public abstract void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException;

	/**
	 * Offers completions for this node, the text being typed for it is builder.getRemaining().
	 */
	public abstract CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;

	public Command<S> getCommand()
	{
		return command;
	}

	public Collection<CommandNode<S>> getChildren()
	{
		return Collections.unmodifiableCollection(children.values());
	}

	public CommandNode<S> getChild(String name)
	{
		return children.get(name);
	}

	public Predicate<S> getRequirement()
	{
		return requirement;
	}

	public boolean canUse(S source)
	{
		return requirement.test(source);
	}

	public CommandNode<S> getRedirect()
	{
		return redirect;
	}

	/**
	 * Adds a child. When a child of the same name exists, the new node's command (if any) and
	 * children are merged into it instead.
	 */
	public void addChild(CommandNode<S> node)
	{
		if (node instanceof RootCommandNode)
			throw new UnsupportedOperationException("A root node cannot be a child");

		CommandNode<S> existing = children.get(node.getName());

		if (existing == null)
		{
			children.put(node.getName(), node);
			return;
		}

		if (node.getCommand() != null)
			existing.command = node.getCommand();

		for (CommandNode<S> grandChild : node.getChildren())
			existing.addChild(grandChild);
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "{" + getName() + "}";
	}
}
