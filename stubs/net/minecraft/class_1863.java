// Stand-in for Minecraft's RecipeManager: the recipes of the data packs, each made through the serializer that its file's type names; a crafting grid finds its recipe here.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_1863
{
	private final Map<class_2960, class_1860<?>> recipes = new LinkedHashMap<>();

	/** Host side: makes the recipe of each recipe file, by its id. */
	public void load(Map<class_2960, JsonElement> files)
	{
		files.forEach((id, json) ->
		{
			class_2960 type = class_2960.method_60654(json.getAsJsonObject().get("type").getAsString());
			if (!class_7923.field_41189.method_10250(type)) throw new IllegalStateException("Unknown recipe type " + type + " in " + id);
			this.recipes.put(id, class_7923.field_41189.method_10223(type).method_53736().codec().parse(class_2509.field_11560, nbt(json)).getOrThrow());
		});
	}

	/** The file's data as NBT, which the serializers' codecs read. */
	private static class_2520 nbt(JsonElement json)
	{
		if (json.isJsonObject())
		{
			class_2487 compound = new class_2487();
			json.getAsJsonObject().entrySet().forEach(entry -> compound.method_10566(entry.getKey(), nbt(entry.getValue())));
			return compound;
		}
		if (json.isJsonArray()) return class_2509.field_11560.createList(json.getAsJsonArray().asList().stream().map(class_1863::nbt));
		JsonPrimitive value = json.getAsJsonPrimitive();
		return value.isNumber() ? class_2509.field_11560.createNumeric(value.getAsNumber()) : value.isBoolean() ? class_2509.field_11560.createByte((byte) (value.getAsBoolean() ? 1 : 0)) : class_2509.field_11560.createString(value.getAsString());
	}

	/** The first crafting recipe that matches the grid. */
	public Optional<class_3955> getFirstMatch(class_9694 input, class_1937 world)
	{
		return this.recipes.values().stream().filter(recipe -> recipe instanceof class_3955 crafting && crafting.method_8115(input, world)).map(recipe -> (class_3955) recipe).findFirst();
	}

	/** What stays in the grid after crafting: the remainders of the recipe that matches, or nothing. */
	public class_2371<class_1799> getRemainingStacks(class_9694 input, class_1937 world)
	{
		return this.getFirstMatch(input, world).map(recipe -> recipe.method_8111(input)).orElseGet(() -> class_2371.method_10213(input.method_59983(), class_1799.field_8037));
	}
}
