// Stand-in for Minecraft's JsonUnbakedModel: a block or item model JSON (its textures and cuboid elements; parents are not followed), baked into quads by face.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class class_793 implements class_1100
{
	public static final Gson field_4252 = new GsonBuilder().registerTypeAdapter(class_793.class, (JsonDeserializer<class_793>) (json, type, context) -> new class_793(json.getAsJsonObject())).create();
	/** Corners of each face (down, up, north, south, west, east), as 0 for the element's from and 1 for its to on x, y and z. */
	private static final String[] CORNERS = { "001000100101", "010011111110", "110100000010", "011001101111", "010000001011", "111101100110" };

	private final JsonObject json;

	private class_793(JsonObject json)
	{
		this.json = json;
	}

	@Override
	public class_1087 method_4753(class_1088 loader, Function<class_4730, class_1058> textureGetter, class_3665 settings, class_2960 modelId)
	{
		Map<class_2350, List<class_777>> quads = new HashMap<>();
		if (this.json.has("elements")) for (JsonElement element : this.json.getAsJsonArray("elements"))
		{
			JsonObject object = element.getAsJsonObject();
			// A missing from or to falls back to a full cube here, and element rotation is not
			// read; Minecraft rejects an element without from or to.
			float[] from = this.floats(object, "from", 0, 0, 0), to = this.floats(object, "to", 16, 16, 16);
			for (Map.Entry<String, JsonElement> entry : object.getAsJsonObject("faces").entrySet())
			{
				class_2350 face = class_2350.method_10168(entry.getKey());
				JsonObject faceJson = entry.getValue().getAsJsonObject();
				class_1058 sprite = textureGetter.apply(new class_4730(class_1059.field_5275, class_2960.method_60654(this.texture(faceJson.get("texture").getAsString()))));
				// Without uv, the full 0 to 16 square is used; Minecraft derives the default from
				// the element's bounds.
				float[] uv = this.floats(faceJson, "uv", 0, 0, 16, 16);
				int[] data = new int[32];
				for (int vertex = 0; vertex < 4; vertex++)
				{
					for (int axis = 0; axis < 3; axis++) data[vertex * 8 + axis] = Float.floatToRawIntBits((CORNERS[face.ordinal()].charAt(vertex * 3 + axis) == '1' ? to[axis] : from[axis]) / 16F);
					data[vertex * 8 + 3] = -1;
					data[vertex * 8 + 4] = Float.floatToRawIntBits(sprite.method_4594() + (sprite.method_4577() - sprite.method_4594()) * uv[vertex < 2 ? 0 : 2] / 16F);
					data[vertex * 8 + 5] = Float.floatToRawIntBits(sprite.method_4593() + (sprite.method_4575() - sprite.method_4593()) * uv[vertex == 0 || vertex == 3 ? 1 : 3] / 16F);
				}
				class_2350 cullFace = faceJson.has("cullface") ? class_2350.method_10168(faceJson.get("cullface").getAsString()) : null;
				quads.computeIfAbsent(cullFace, key -> new ArrayList<>()).add(new class_777(data, faceJson.has("tintindex") ? faceJson.get("tintindex").getAsInt() : -1, face, sprite, true));
			}
		}
		return (state, face, random) -> quads.getOrDefault(face, List.of());
	}

	/** Follows texture variables ("#all") through the textures of the JSON. */
	private String texture(String name)
	{
		while (name.startsWith("#")) name = this.json.getAsJsonObject("textures").get(name.substring(1)).getAsString();
		return name;
	}

	private float[] floats(JsonObject object, String member, float... fallback)
	{
		if (!object.has(member)) return fallback;
		float[] values = new float[fallback.length];
		for (int index = 0; index < values.length; index++) values[index] = object.getAsJsonArray(member).get(index).getAsFloat();
		return values;
	}
}
