// Stand-in for Mojang's Brigadier: fluent builder for a command node and its children.
package com.mojang.brigadier.builder;

import java.util.Collection;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

/**
 * Children and a redirect target exclude each other, so adding either after the other throws; this
 * stub has no redirect modifier or fork, unlike Brigadier.
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>>
{
	/** Holds the children; a root node is used so that same-named children merge. */
	private final RootCommandNode<S> arguments = new RootCommandNode<>();
	private Command<S> command;
	private Predicate<S> requirement = source -> true;
	private CommandNode<S> target;

	protected abstract T getThis();

	public T then(ArgumentBuilder<S, ?> argument)
	{
		return then(argument.build());
	}

	public T then(CommandNode<S> argument)
	{
		if (target != null)
			throw new IllegalStateException("A redirected node cannot have children");

		arguments.addChild(argument);
		return getThis();
	}

	public Collection<CommandNode<S>> getArguments()
	{
		return arguments.getChildren();
	}

	public T executes(Command<S> command)
	{
		this.command = command;
		return getThis();
	}

	public Command<S> getCommand()
	{
		return command;
	}

	public T requires(Predicate<S> requirement)
	{
		this.requirement = requirement;
		return getThis();
	}

	public Predicate<S> getRequirement()
	{
		return requirement;
	}

	public T redirect(CommandNode<S> target)
	{
		if (!arguments.getChildren().isEmpty())
			throw new IllegalStateException("A node with children cannot be redirected");

		this.target = target;
		return getThis();
	}

	CommandNode<S> getRedirect()
	{
		return target;
	}

	public abstract CommandNode<S> build();
}
