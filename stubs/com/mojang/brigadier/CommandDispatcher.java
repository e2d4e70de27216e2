// Stand-in for Mojang's Brigadier: holds the command tree, parses and runs command strings.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S>
{
	private static final char ARGUMENT_SEPARATOR = ' ';

	private final RootCommandNode<S> root;

	public CommandDispatcher()
	{
		this(new RootCommandNode<>());
	}

	public CommandDispatcher(RootCommandNode<S> root)
	{
		this.root = root;
	}

	public RootCommandNode<S> getRoot()
	{
		return root;
	}

	/**
	 * Adds the command to the root and returns the node now in the tree (an existing literal of
	 * the same name, with the new children merged in, or the new node).
	 */
	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command)
	{
		LiteralCommandNode<S> built = command.build();
		root.addChild(built);
		return root.getChild(built.getName()) instanceof LiteralCommandNode<S> inTree ? inTree : built;
	}

	// ---- Parsing ----

	public ParseResults<S> parse(String command, S source)
	{
		return parse(new StringReader(command), source);
	}

	public ParseResults<S> parse(StringReader command, S source)
	{
		CommandContextBuilder<S> context = new CommandContextBuilder<>(source, root, command.getCursor());
		return parseChildren(root, command, context);
	}

	/**
	 * Tries each usable child of the node at the reader's cursor, literals first, and returns the
	 * best of the parses that matched. When none matched, the result holds the reader where the
	 * failing token starts and each child's error.
	 */
	private ParseResults<S> parseChildren(CommandNode<S> node, StringReader originalReader, CommandContextBuilder<S> contextSoFar)
	{
		S source = contextSoFar.getSource();
		Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
		ParseResults<S> best = null;

		for (CommandNode<S> child : literalsFirst(node.getChildren()))
		{
			if (!child.canUse(source))
				continue;

			CommandContextBuilder<S> context = contextSoFar.copy();
			StringReader reader = new StringReader(originalReader);

			try
			{
				child.parse(reader, context);

				if (reader.canRead() && reader.peek() != ARGUMENT_SEPARATOR)
					throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator().createWithContext(reader);
			}
			catch (CommandSyntaxException e)
			{
				errors.put(child, e);
				continue;
			}

			context.withCommand(child.getCommand());
			ParseResults<S> result;

			// A separator plus at least one more character means there is another token to read.
			if (reader.canRead(2))
			{
				reader.skip();
				CommandNode<S> next = child.getRedirect() != null ? child.getRedirect() : child;
				result = parseChildren(next, reader, context);
			}
			else
				result = new ParseResults<>(context, reader, Collections.emptyMap());

			if (best == null || isBetter(result, best))
				best = result;
		}

		if (best != null)
			return best;

		return new ParseResults<>(contextSoFar, originalReader, errors);
	}

	private static <S> List<CommandNode<S>> literalsFirst(Collection<CommandNode<S>> children)
	{
		List<CommandNode<S>> ordered = new ArrayList<>(children.size());

		for (CommandNode<S> child : children)
			if (child instanceof LiteralCommandNode)
				ordered.add(child);

		for (CommandNode<S> child : children)
			if (!(child instanceof LiteralCommandNode))
				ordered.add(child);

		return ordered;
	}

	/**
	 * A parse that reads the whole input beats one that does not, then one without errors beats
	 * one with errors, then the one that read further wins. Ties keep the earlier one.
	 */
	private static <S> boolean isBetter(ParseResults<S> candidate, ParseResults<S> current)
	{
		boolean candidateDone = !candidate.getReader().canRead();
		boolean currentDone = !current.getReader().canRead();

		if (candidateDone != currentDone)
			return candidateDone;

		boolean candidateClean = candidate.getExceptions().isEmpty();
		boolean currentClean = current.getExceptions().isEmpty();

		if (candidateClean != currentClean)
			return candidateClean;

		return candidate.getReader().getCursor() > current.getReader().getCursor();
	}

	// ---- Execution ----

	public int execute(String input, S source) throws CommandSyntaxException
	{
		return execute(new StringReader(input), source);
	}

	public int execute(StringReader input, S source) throws CommandSyntaxException
	{
		return execute(parse(input, source));
	}

	public int execute(ParseResults<S> parse) throws CommandSyntaxException
	{
		ImmutableStringReader reader = parse.getReader();
		CommandContextBuilder<S> context = parse.getContext();

		if (reader.canRead())
		{
			// One failing node gives a precise error; several alternatives failing at the same
			// spot give a general one.
			if (parse.getExceptions().size() == 1)
				throw parse.getExceptions().values().iterator().next();

			if (context.getNodes().isEmpty())
				throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(reader);

			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().createWithContext(reader);
		}

		if (context.getCommand() == null)
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(reader);

		CommandContext<S> built = context.build(reader.getString());
		return built.getCommand().run(built);
	}
}
