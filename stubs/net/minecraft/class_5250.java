// Stand-in for Minecraft's MutableText: literal or translatable content followed by sibling texts.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561
{
	private static final Pattern ARG_FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");

	private final String literal;
	private final String key;
	private final Object[] args;
	private final List<class_2561> siblings = new ArrayList<>();

	private class_5250(String literal, String key, Object[] args)
	{
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	static class_5250 literal(String string)
	{
		return new class_5250(string, null, new Object[0]);
	}

	static class_5250 translatable(String key, Object[] args)
	{
		return new class_5250(null, key, args == null ? new Object[0] : args);
	}

	public String getLiteral()
	{
		return this.literal;
	}

	public String getKey()
	{
		return this.key;
	}

	public Object[] getArgs()
	{
		return this.args;
	}

	public class_5250 method_10852(class_2561 text)
	{
		this.siblings.add(text);
		return this;
	}

	public class_5250 method_27693(String string)
	{
		return this.method_10852(class_2561.method_43470(string));
	}

	@Override
	public List<class_2561> method_10855()
	{
		return this.siblings;
	}

	@Override
	public class_5250 method_27661()
	{
		class_5250 copy = new class_5250(this.literal, this.key, this.args);
		copy.siblings.addAll(this.siblings);
		return copy;
	}

	/** The text's own content, without its siblings, as the current language resolves it. */
	public String contentString()
	{
		if (this.key == null) return this.literal;
		String format = class_2477.method_10517().method_48307(this.key, this.key);
		StringBuilder builder = new StringBuilder();
		Matcher matcher = ARG_FORMAT.matcher(format);
		int last = 0;
		int next = 0;
		try
		{
			while (matcher.find(last))
			{
				builder.append(format, last, matcher.start());
				last = matcher.end();
				String type = matcher.group(2);
				if ("%".equals(type) && matcher.group(1) == null) builder.append('%');
				else if ("s".equals(type))
				{
					int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
					Object arg = this.args[index];
					builder.append(arg instanceof class_2561 text ? text.getString() : String.valueOf(arg));
				}
				else return this.key;
			}
			builder.append(format.substring(last));
			return builder.toString();
		}
		catch (IndexOutOfBoundsException e)
		{
			// A format that cannot be filled gives the key in this stub, while Minecraft's
			// translatable text falls back to the resolved format string itself.
			return this.key;
		}
	}

	@Override
	public String getString()
	{
		StringBuilder builder = new StringBuilder(this.contentString());
		for (class_2561 sibling : this.siblings) builder.append(sibling.getString());
		return builder.toString();
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof class_5250 text && Objects.equals(this.literal, text.literal) && Objects.equals(this.key, text.key) && Arrays.deepEquals(this.args, text.args) && this.siblings.equals(text.siblings);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(this.literal, this.key, Arrays.deepHashCode(this.args), this.siblings);
	}

	@Override
	public String toString()
	{
		return this.key != null ? "translation{key='" + this.key + "', args=" + Arrays.toString(this.args) + "}" + this.siblings : "literal{" + this.literal + "}" + this.siblings;
	}
}
