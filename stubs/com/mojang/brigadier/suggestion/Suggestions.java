// Stand-in for Mojang's Brigadier: a list of completions sharing one span of the input.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.context.StringRange;

/**
 * There is no equals or hashCode here, so instances compare by identity, unlike Brigadier's
 * Suggestions.
 */
public class Suggestions
{
	private static final Suggestions EMPTY = new Suggestions(StringRange.at(0), Collections.emptyList());

	private final StringRange range;
	private final List<Suggestion> suggestions;

	public Suggestions(StringRange range, List<Suggestion> suggestions)
	{
		this.range = range;
		this.suggestions = suggestions;
	}

	public StringRange getRange()
	{
		return range;
	}

	public List<Suggestion> getList()
	{
		return suggestions;
	}

	public boolean isEmpty()
	{
		return suggestions.isEmpty();
	}

	public static CompletableFuture<Suggestions> empty()
	{
		return CompletableFuture.completedFuture(EMPTY);
	}

	public static Suggestions merge(String command, Collection<Suggestions> input)
	{
		if (input.isEmpty())
			return EMPTY;

		if (input.size() == 1)
			return input.iterator().next();

		Set<Suggestion> all = new LinkedHashSet<>();

		for (Suggestions suggestions : input)
			all.addAll(suggestions.getList());

		return create(command, all);
	}

	/**
	 * Puts the suggestions on one common span (the smallest covering all of them), drops
	 * duplicates and sorts them by text, ignoring case first.
	 */
	public static Suggestions create(String command, Collection<Suggestion> suggestions)
	{
		if (suggestions.isEmpty())
			return EMPTY;

		int start = Integer.MAX_VALUE;
		int end = Integer.MIN_VALUE;

		for (Suggestion suggestion : suggestions)
		{
			start = Math.min(start, suggestion.getRange().getStart());
			end = Math.max(end, suggestion.getRange().getEnd());
		}

		StringRange range = StringRange.between(start, end);
		Set<Suggestion> expanded = new LinkedHashSet<>();

		for (Suggestion suggestion : suggestions)
			expanded.add(suggestion.expand(command, range));

		List<Suggestion> sorted = new ArrayList<>(expanded);
		// Exact text breaks ties left by the case-insensitive order; Brigadier sorts ignoring case
		// only, so "a" and "A" keep no fixed order there.
		sorted.sort(Comparator.comparing(Suggestion::getText, String.CASE_INSENSITIVE_ORDER).thenComparing(Suggestion::getText));
		return new Suggestions(range, sorted);
	}

	@Override
	public String toString()
	{
		return "Suggestions{range=" + range.getStart() + "-" + range.getEnd() + ", suggestions=" + suggestions + "}";
	}
}
