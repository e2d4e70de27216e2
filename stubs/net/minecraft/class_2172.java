// Stand-in for Minecraft's CommandSource: what suggestions of command arguments are made from.
package net.minecraft;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public interface class_2172
{
	Collection<String> method_9262();

	static CompletableFuture<Suggestions> method_9265(Iterable<String> candidates, SuggestionsBuilder builder)
	{
		String remaining = builder.getRemaining().toLowerCase(Locale.ROOT);
		// Only prefixes of the whole name match here; Minecraft also matches after underscores.
		for (String candidate : candidates) if (candidate.toLowerCase(Locale.ROOT).startsWith(remaining)) builder.suggest(candidate);
		return builder.buildFuture();
	}
}
