// Stand-in for Minecraft's Text: a chat component, literal or translatable, with siblings; turns to and from JSON.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.brigadier.Message;

import java.util.List;

public interface class_2561 extends Message
{
	List<class_2561> method_10855();

	class_5250 method_27661();

	default class_5481 method_30937()
	{
		String text = this.getString();
		return () -> text;
	}

	static class_5250 method_43470(String string)
	{
		return class_5250.literal(string);
	}

	static class_5250 method_43471(String key)
	{
		return class_5250.translatable(key, new Object[0]);
	}

	static class_5250 method_43469(String key, Object... args)
	{
		return class_5250.translatable(key, args);
	}

	static class_5250 method_43473()
	{
		return class_5250.literal("");
	}

	/** Turns text into its JSON form and back. */
	class class_2562
	{
		private class_2562() { }

		public static String method_10867(class_2561 text, class_7225.class_7874 registries)
		{
			return toJson(text).toString();
		}

		public static class_5250 method_10877(String json, class_7225.class_7874 registries)
		{
			return json == null ? null : fromJson(JsonParser.parseString(json));
		}

		/**
		 * Writes only translate, with, text and extra, so any styling is dropped; Minecraft's
		 * serializer also writes style fields such as color and bold.
		 */
		static JsonElement toJson(class_2561 text)
		{
			class_5250 mutable = text instanceof class_5250 m ? m : text.method_27661();
			JsonObject object = new JsonObject();
			if (mutable.getKey() != null)
			{
				object.addProperty("translate", mutable.getKey());
				if (mutable.getArgs().length > 0)
				{
					JsonArray with = new JsonArray();
					for (Object arg : mutable.getArgs()) with.add(arg instanceof class_2561 t ? toJson(t) : arg instanceof Number n ? new JsonPrimitive(n) : arg instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive(String.valueOf(arg)));
					object.add("with", with);
				}
			}
			else object.addProperty("text", mutable.getLiteral());
			if (!mutable.method_10855().isEmpty())
			{
				JsonArray extra = new JsonArray();
				for (class_2561 sibling : mutable.method_10855()) extra.add(toJson(sibling));
				object.add("extra", extra);
			}
			return object;
		}

		static class_5250 fromJson(JsonElement json)
		{
			if (json.isJsonPrimitive()) return class_5250.literal(json.getAsString());
			if (json.isJsonArray())
			{
				class_5250 text = null;
				for (JsonElement element : json.getAsJsonArray()) if (text == null) text = fromJson(element); else text.method_10852(fromJson(element));
				return text == null ? method_43473() : text;
			}
			JsonObject object = json.getAsJsonObject();
			class_5250 text;
			// Only translate and text objects are read; other kinds Minecraft accepts, such as
			// keybind, score, selector and nbt, throw here.
			if (object.has("translate"))
			{
				Object[] args = new Object[0];
				if (object.has("with"))
				{
					JsonArray with = object.getAsJsonArray("with");
					args = new Object[with.size()];
					for (int index = 0; index < args.length; index++)
					{
						JsonElement arg = with.get(index);
						args[index] = arg.isJsonPrimitive() ? (arg.getAsJsonPrimitive().isNumber() ? arg.getAsNumber() : arg.getAsJsonPrimitive().isBoolean() ? (Object) arg.getAsBoolean() : arg.getAsString()) : fromJson(arg);
					}
				}
				text = class_5250.translatable(object.get("translate").getAsString(), args);
			}
			else if (object.has("text")) text = class_5250.literal(object.get("text").getAsString());
			else throw new IllegalArgumentException("Don't know how to turn " + json + " into a Component");
			if (object.has("extra")) for (JsonElement sibling : object.getAsJsonArray("extra")) text.method_10852(fromJson(sibling));
			return text;
		}
	}
}
