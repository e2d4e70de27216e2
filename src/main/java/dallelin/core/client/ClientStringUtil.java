/*
 * Splits text into separate lines, either as plain strings or as tooltip Components. The translate
 * variants first pass keys through the client-only I18n.
 */
package dallelin.core.client;

import java.util.Collections;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1074;
import net.minecraft.class_2561;

public class ClientStringUtil
{
	private static String[] prepAndSplit(String string)
	{
		// This replaces the two-character sequence backslash-t, not a real tab character, with
		// four spaces.
		string = string.replace("\\t", "    ");
		// The atomic group takes \r\n as one break before trying \r or \n alone. For example,
		// a<br>b followed by a newline yields "a", "b" and an empty string.
		return string.split("(?>\\r\\n|\\r|\\n|%n|<br>)", -1); // -1 Needed to prevent trailing newlines from being purged
	}
	
	public static void multiLineTooltip(String string, List<class_2561> list)
	{
		for (String line : prepAndSplit(string))
		{
			list.add(class_2561.method_43470(line));
		}
	}
	
	public static void multiLine(String string, List<String> list)
	{
		Collections.addAll(list, prepAndSplit(string));
	}
	
	@Environment(EnvType.CLIENT)
	public static void translateAndSplitTooltip(String string, List<class_2561> list)
	{
		multiLineTooltip(class_1074.method_4662(string), list);
	}
	
	@Environment(EnvType.CLIENT)
	public static void translateAndSplit(String string, List<String> list)
	{
		multiLine(class_1074.method_4662(string), list);
	}
	
	@Environment(EnvType.CLIENT)
	public static String[] translateAll(String... keys)
	{
		String[] strings = new String[keys.length];
		for (int index = 0; index < keys.length; index++)
		{
			strings [index] = class_1074.method_4662(keys[index]);
		}
		
		return strings;
	}
}
