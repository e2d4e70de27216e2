// Stand-in for Mojang's Brigadier: one completion, the text to put over a span of the input.
package com.mojang.brigadier.suggestion;

import java.util.Objects;

import com.mojang.brigadier.context.StringRange;

public class Suggestion
{
	private final StringRange range;
	private final String text;

	public Suggestion(StringRange range, String text)
	{
		this.range = range;
		this.text = text;
	}

	public StringRange getRange()
	{
		return range;
	}

	public String getText()
	{
		return text;
	}

	/**
	 * Returns the input with this suggestion's span replaced by its text.
	 */
	public String apply(String input)
	{
		return input.substring(0, range.getStart()) + text + input.substring(range.getEnd());
	}

	/**
	 * Returns this suggestion stretched over a wider span of the command, keeping the command's
	 * own text in the part that this suggestion did not cover.
	 */
	Suggestion expand(String command, StringRange wider)
	{
		if (wider.equals(range))
			return this;

		String before = command.substring(wider.getStart(), range.getStart());
		String after = command.substring(range.getEnd(), wider.getEnd());
		return new Suggestion(wider, before + text + after);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof Suggestion other && other.range.equals(range) && other.text.equals(text);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(range, text);
	}

	@Override
	public String toString()
	{
		return "Suggestion{text='" + text + "', range=" + range.getStart() + "-" + range.getEnd() + "}";
	}
}
