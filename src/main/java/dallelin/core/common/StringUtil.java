/*
 * Splits text into separate lines, either as plain strings or as tooltip Components. The translate
 * variants first pass keys through the client-only I18n.
 */
package dallelin.core.common;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class StringUtil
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
	
	public static void multiLineTooltip(String string, List<Component> list)
	{
		for (String line : prepAndSplit(string))
		{
			list.add(Component.m_237113_(line));
		}
	}
	
	public static void multiLine(String string, List<String> list)
	{
		Collections.addAll(list, prepAndSplit(string));
	}
	
	@OnlyIn(Dist.CLIENT)
	public static void translateAndSplitTooltip(String string, List<Component> list)
	{
		multiLineTooltip(I18n.m_118938_(string), list);
	}
	
	@OnlyIn(Dist.CLIENT)
	public static void translateAndSplit(String string, List<String> list)
	{
		multiLine(I18n.m_118938_(string), list);
	}
	
	@OnlyIn(Dist.CLIENT)
	public static String[] translateAll(String... keys)
	{
		String[] strings = new String[keys.length];
		for (int index = 0; index < keys.length; index++)
		{
			strings [index] = I18n.m_118938_(keys[index]);
		}
		
		return strings;
	}
}
