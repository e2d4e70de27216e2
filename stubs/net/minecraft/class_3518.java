// Stand-in for Minecraft's JsonHelper: reads JSON objects and their string members.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.Reader;

public class class_3518
{
	public static JsonObject method_15255(Reader reader)
	{
		return JsonParser.parseReader(reader).getAsJsonObject();
	}

	public static boolean method_15289(JsonObject object, String element)
	{
		return object.has(element) && object.get(element).isJsonPrimitive() && object.getAsJsonPrimitive(element).isString();
	}

	public static String method_15265(JsonObject object, String element)
	{
		// A present member that is not a string also gets this "Missing" message here; Minecraft
		// reports "Expected ... to be a string".
		if (!method_15289(object, element)) throw new JsonSyntaxException("Missing " + element + ", expected to find a string");
		return object.get(element).getAsString();
	}
}
