// Stand-in for Mojang's Brigadier: the error thrown when a command cannot be read or run.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception
{
	private static final long serialVersionUID = 1L;

	/** How many characters before the cursor are shown in getMessage. */
	private static final int CONTEXT_AMOUNT = 10;

	public static final BuiltInExceptionProvider BUILT_IN_EXCEPTIONS = new BuiltInExceptions();

	private final transient CommandExceptionType type;
	private final transient Message message;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(CommandExceptionType type, Message message)
	{
		this(type, message, null, -1);
	}

	public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor)
	{
		super(message.getString());
		this.type = type;
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	@Override
	public String getMessage()
	{
		String text = message.getString();
		String context = context();

		if (context != null)
			text += " at position " + cursor + ": " + context;

		return text;
	}

	/**
	 * The input just before the cursor, e.g. "...eams creat<--[HERE]", or null when the input is
	 * unknown.
	 */
	private String context()
	{
		if (input == null || cursor < 0)
			return null;

		int end = Math.min(input.length(), cursor);
		StringBuilder builder = new StringBuilder();

		if (end > CONTEXT_AMOUNT)
			builder.append("...");

		builder.append(input, Math.max(0, end - CONTEXT_AMOUNT), end);
		builder.append("<--[HERE]");
		return builder.toString();
	}

	public Message getRawMessage()
	{
		return message;
	}

	public CommandExceptionType getType()
	{
		return type;
	}

	public String getInput()
	{
		return input;
	}

	public int getCursor()
	{
		return cursor;
	}
}
