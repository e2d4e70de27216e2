// Stand-in for Mojang's DataFixerUpper: JsonOps, the DynamicOps for Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class JsonOps implements DynamicOps<JsonElement>
{
	public static final JsonOps INSTANCE = new JsonOps();

	private JsonOps()
	{
	}

	@Override
	public JsonElement empty()
	{
		return JsonNull.INSTANCE;
	}

	@Override
	public JsonElement createNumeric(Number value)
	{
		return new JsonPrimitive(value);
	}

	@Override
	public JsonElement createBoolean(boolean value)
	{
		return new JsonPrimitive(value);
	}

	@Override
	public JsonElement createString(String value)
	{
		return new JsonPrimitive(value);
	}

	@Override
	public DataResult<Number> getNumberValue(JsonElement input)
	{
		if (input instanceof JsonPrimitive primitive && primitive.isNumber()) return DataResult.success(primitive.getAsNumber());
		return DataResult.error(() -> "Not a number: " + input);
	}

	@Override
	public DataResult<String> getStringValue(JsonElement input)
	{
		if (input instanceof JsonPrimitive primitive && primitive.isString()) return DataResult.success(primitive.getAsString());
		return DataResult.error(() -> "Not a string: " + input);
	}

	@Override
	public DataResult<Boolean> getBooleanValue(JsonElement input)
	{
		if (input instanceof JsonPrimitive primitive && primitive.isBoolean()) return DataResult.success(primitive.getAsBoolean());
		if (input instanceof JsonPrimitive primitive && primitive.isNumber()) return DataResult.success(primitive.getAsNumber().doubleValue() != 0);
		return DataResult.error(() -> "Not a boolean: " + input);
	}

	@Override
	public JsonElement createList(Stream<JsonElement> values)
	{
		JsonArray array = new JsonArray();
		values.forEach(array::add);
		return array;
	}

	@Override
	public DataResult<Stream<JsonElement>> getStream(JsonElement input)
	{
		if (input instanceof JsonArray array) return DataResult.success(StreamSupport.stream(array.spliterator(), false));
		return DataResult.error(() -> "Not a list: " + input);
	}

	/** Keys must be JSON primitives; they are written as their string form. */
	@Override
	public JsonElement createMap(Map<JsonElement, JsonElement> map)
	{
		JsonObject object = new JsonObject();
		map.forEach((key, value) ->
		{
			if (!(key instanceof JsonPrimitive)) throw new IllegalArgumentException("Map key is not a string: " + key);
			object.add(key.getAsString(), value);
		});
		return object;
	}

	@Override
	public DataResult<MapLike<JsonElement>> getMap(JsonElement input)
	{
		if (!(input instanceof JsonObject object)) return DataResult.error(() -> "Not a map: " + input);
		return DataResult.success(new MapLike<JsonElement>()
		{
			@Override
			public JsonElement get(JsonElement key)
			{
				return key instanceof JsonPrimitive primitive && primitive.isString() ? object.get(primitive.getAsString()) : null;
			}

			@Override
			public JsonElement get(String key)
			{
				return object.get(key);
			}

			@Override
			public Stream<Pair<JsonElement, JsonElement>> entries()
			{
				return object.entrySet().stream().map(entry -> Pair.of(new JsonPrimitive(entry.getKey()), entry.getValue()));
			}

			@Override
			public String toString()
			{
				return "MapLike[" + object + "]";
			}
		});
	}

	@Override
	public DataResult<JsonElement> mergeToMap(JsonElement map, JsonElement key, JsonElement value)
	{
		if (!(key instanceof JsonPrimitive primitive && primitive.isString())) return DataResult.error(() -> "Map key is not a string: " + key);
		if (!(map instanceof JsonObject || map instanceof JsonNull)) return DataResult.error(() -> "Not a map: " + map);
		JsonObject result = new JsonObject();
		if (map instanceof JsonObject object) object.entrySet().forEach(entry -> result.add(entry.getKey(), entry.getValue()));
		result.add(key.getAsString(), value);
		return DataResult.success(result);
	}

	@Override
	public DataResult<JsonElement> mergeToList(JsonElement list, JsonElement value)
	{
		if (!(list instanceof JsonArray || list instanceof JsonNull)) return DataResult.error(() -> "Not a list: " + list);
		JsonArray result = new JsonArray();
		if (list instanceof JsonArray array) result.addAll(array);
		result.add(value);
		return DataResult.success(result);
	}

	@Override
	public String toString()
	{
		return "JSON";
	}
}
