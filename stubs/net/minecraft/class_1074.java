// Stand-in for Minecraft's I18n: the client's translation of a key, formatted with its arguments.
package net.minecraft;

import java.util.IllegalFormatException;

public class class_1074
{
	public static String method_4662(String key, Object... args)
	{
		String format = class_2477.method_10517().method_4679(key);
		try
		{
			return String.format(format, args);
		}
		catch (IllegalFormatException e)
		{
			return "Format error: " + format;
		}
	}
}
