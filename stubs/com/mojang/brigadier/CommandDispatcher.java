// Stand-in for Mojang's Brigadier: holds the command tree, parses and runs command strings, and offers completions and usage.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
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

	// ---- Suggestions ----

	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse)
	{
		return getCompletionSuggestions(parse, parse.getReader().getTotalLength());
	}

	/**
	 * Completes the token that ends at the cursor: the children of the last node that was fully
	 * typed before it (followed by a space) are asked for suggestions for the text typed so far.
	 */
	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse, int cursor)
	{
		CommandContextBuilder<S> context = parse.getContext();
		String fullInput = parse.getReader().getString();
		String truncatedInput = fullInput.substring(0, cursor);

		CommandNode<S> parent = root;
		int start = context.getRange().getStart();

		for (ParsedCommandNode<S> parsed : context.getNodes())
		{
			if (parsed.getRange().getEnd() < cursor)
			{
				parent = parsed.getNode();
				start = parsed.getRange().getEnd() + 1;
			}
		}

		if (parent.getRedirect() != null)
			parent = parent.getRedirect();

		CommandContext<S> built = context.build(truncatedInput);
		List<CompletableFuture<Suggestions>> futures = new ArrayList<>();

		for (CommandNode<S> child : parent.getChildren())
		{
			if (!child.canUse(context.getSource()))
				continue;

			try
			{
				futures.add(child.listSuggestions(built, new SuggestionsBuilder(truncatedInput, start)));
			}
			catch (CommandSyntaxException e)
			{
				futures.add(Suggestions.empty());
			}
		}

		return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(done ->
		{
			List<Suggestions> all = new ArrayList<>();

			for (CompletableFuture<Suggestions> future : futures)
				all.add(future.join());

			return Suggestions.merge(fullInput, all);
		});
	}

	// ---- Usage ----

	/**
	 * Every runnable path below the node, one string each, e.g. "create <teamId>". With
	 * restricted set, branches the source may not use are left out.
	 */
	public String[] getAllUsage(CommandNode<S> node, S source, boolean restricted)
	{
		List<String> result = new ArrayList<>();

		for (CommandNode<S> child : node.getChildren())
			collectAllUsage(child, source, child.getUsageText(), restricted, result);

		return result.toArray(new String[0]);
	}

	private void collectAllUsage(CommandNode<S> node, S source, String prefix, boolean restricted, List<String> result)
	{
		if (restricted && !node.canUse(source))
			return;

		if (node.getCommand() != null)
			result.add(prefix);

		if (node.getRedirect() != null)
		{
			result.add(prefix + " " + redirectText(node.getRedirect()));
			return;
		}

		for (CommandNode<S> child : node.getChildren())
			collectAllUsage(child, source, prefix + " " + child.getUsageText(), restricted, result);
	}

	/**
	 * A short usage string for each child the source may use, e.g. "create <teamId>
	 * [<displayName>]": square brackets mark what may be left out, parentheses and bars list
	 * alternatives.
	 */
	public Map<CommandNode<S>, String> getSmartUsage(CommandNode<S> node, S source)
	{
		Map<CommandNode<S>, String> result = new LinkedHashMap<>();

		for (CommandNode<S> child : node.getChildren())
		{
			String usage = smartUsage(child, source, false);

			if (usage != null)
				result.put(child, usage);
		}

		return result;
	}

	private String smartUsage(CommandNode<S> node, S source, boolean shallow)
	{
		if (!node.canUse(source))
			return null;

		String self = node.getUsageText();

		if (shallow)
			return self;

		if (node.getRedirect() != null)
			return self + " " + redirectText(node.getRedirect());

		// When this node runs on its own, what follows is optional and shown one level deep.
		boolean optional = node.getCommand() != null;
		List<CommandNode<S>> children = new ArrayList<>();

		for (CommandNode<S> child : node.getChildren())
			if (child.canUse(source))
				children.add(child);

		String rest = null;
		boolean alternatives = false;

		if (children.size() == 1)
			rest = smartUsage(children.get(0), source, optional);
		else if (children.size() > 1)
		{
			Set<String> choices = new LinkedHashSet<>();

			for (CommandNode<S> child : children)
				choices.add(child.getUsageText());

			rest = String.join("|", choices);
			alternatives = choices.size() > 1;
		}

		if (rest == null)
			return self;

		if (optional)
			return self + " [" + rest + "]";

		return self + " " + (alternatives ? "(" + rest + ")" : rest);
	}

	private String redirectText(CommandNode<S> target)
	{
		return target == root ? "..." : "-> " + target.getUsageText();
	}

	// ---- Paths ----

	/**
	 * The names from the root down to the node, or an empty list when it is not in the tree.
	 */
	public Collection<String> getPath(CommandNode<S> target)
	{
		List<String> path = new ArrayList<>();

		if (findPath(root, target, path))
			return path;

		return Collections.emptyList();
	}

	private boolean findPath(CommandNode<S> node, CommandNode<S> target, List<String> path)
	{
		if (node == target)
			return true;

		for (CommandNode<S> child : node.getChildren())
		{
			path.add(child.getName());

			if (findPath(child, target, path))
				return true;

			path.remove(path.size() - 1);
		}

		return false;
	}

	public CommandNode<S> findNode(Collection<String> path)
	{
		CommandNode<S> node = root;

		for (String name : path)
		{
			node = node.getChild(name);

			if (node == null)
				return null;
		}

		return node;
	}
}
