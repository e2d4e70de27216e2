/*
 * Builds a copy of an existing Myron unbaked model whose material textures can be swapped before
 * baking. from() pulls the base model's state out by reflection. replaceTexture and retexture
 * collect swaps in a per-instance map, which only baking reads, so swaps must be registered before
 * baking. On bake, load re-reads the .obj and its .mtl files by model id, overwrites the matching
 * material textures, and hands the result to Myron.build.
 */
package dallelin.core.client.model;

import com.google.common.collect.ImmutableMap;

import dev.monarkhes.myron.impl.client.Myron;
import dev.monarkhes.myron.impl.client.model.MyronBakedModel;
import dev.monarkhes.myron.impl.client.model.MyronMaterial;
import dev.monarkhes.myron.impl.client.model.MyronUnbakedModel;
import dev.monarkhes.myron.impl.client.obj.MaterialReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import myron.shaded.de.javagl.obj.Obj;
import myron.shaded.de.javagl.obj.ObjReader;

import net.fabricmc.fabric.api.renderer.v1.mesh.Mesh;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_1088;
import net.minecraft.class_1723;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

/** Myron unbaked model whose .mtl material textures can be replaced before baking */
public class RetexturedMyronBlockModel extends MyronUnbakedModel
{
	/**
	 * Fallback used by from() when the base model has no readable class_4730 field.
	 */
	private static final class_4730 DEFAULT_SPRITE = new class_4730(class_1059.field_5275, null);
	/**
	 * Keyed by material name; a later put for the same name overwrites the earlier texture.
	 */
	private final Map<String, class_4730> replacements = new HashMap<>();

	private final Obj obj;
	private final Map<String, MyronMaterial> materials;
	private final class_4730 sprite;
	private final class_809 transform;
	private final boolean isSideLit;

	/** Data transfer function from myron model to our retextured derivative */
	public static RetexturedMyronBlockModel from(MyronUnbakedModel base)
	{
		Obj obj = null;
		Map<String, MyronMaterial> materials = new HashMap<>();
		// Fallback empty collection used when no Collection field is found or reading it fails.
		Collection<class_4730> textureDependencies = Collections.EMPTY_LIST;
		class_4730 sprite = DEFAULT_SPRITE;
		class_809 transform = class_809.field_4301;
		boolean isSideLit = false;

		// Fields are matched by declared type rather than name, so if several fields share a type,
		// the value kept is from whichever is visited last.
		for (Field field : MyronUnbakedModel.class.getDeclaredFields())
		{
			// Needed to read non-public fields; if a get fails, its trace is printed and the
			// default above stays.
			field.setAccessible(true);
			Class<?> fieldType = field.getType();

			if (fieldType.equals(Obj.class))
			{
				try { obj = (Obj) field.get(base); }
				catch (Exception e) { e.printStackTrace(); }
			}
			else if (fieldType.equals(Map.class))
			{
				try { materials = (Map<String, MyronMaterial>) field.get(base); }
				catch (Exception e) { e.printStackTrace(); }
			}
			else if (fieldType.equals(Collection.class))
			{
				try { textureDependencies = (Collection<class_4730>) field.get(base); }
				catch (Exception e) { e.printStackTrace(); }
			}
			else if (fieldType.equals(class_4730.class))
			{
				try { sprite = (class_4730) field.get(base); }
				catch (Exception e) { e.printStackTrace(); }
			}

			if (fieldType.equals(class_809.class))
			{
				try { transform = (class_809) field.get(base); }
				catch (Exception e) { e.printStackTrace(); }
			}

			if (fieldType.equals(boolean.class))
			{
				// Field.get returns a boxed Boolean, which is unboxed here.
				try { isSideLit = (Boolean) field.get(base); }
				catch (Exception e) { e.printStackTrace(); }
			}
		}

		return new RetexturedMyronBlockModel(obj, materials, textureDependencies, sprite, transform, isSideLit);
	}

	private RetexturedMyronBlockModel(Obj obj, Map<String, MyronMaterial> materials, Collection<class_4730> textureDependencies, class_4730 sprite, class_809 modelTransformation, boolean isSideLit)
	{
		super(obj, materials, textureDependencies, sprite, modelTransformation, isSideLit, false);

		// Kept locally because bake needs transform, sprite and isSideLit when building the baked
		// model.
		this.obj = obj;
		this.materials = materials;
		this.sprite = sprite;
		this.transform = modelTransformation;
		this.isSideLit = isSideLit;
	}

	/** Swaps the texture for the material that loaded from a .mtl */
	public void replaceTexture(String name, class_4730 texture)
	{
		replacements.put(name, texture);
	}

	/** Swaps the texture for the material that loaded from a .mtl */
	public void replaceTexture(String name, class_2960 texture)
	{
		// Pairs the plain identifier with class_1723.field_21668 so it is stored the same way as
		// the other overload.
		replacements.put(name, new class_4730(class_1723.field_21668, texture));
	}

	public RetexturedMyronBlockModel retexture(ImmutableMap<String, String> textures)
	{
		// Each string goes through method_60654 and is stored under its material name; returns
		// this so calls can be chained.
		textures.forEach((name, texture) -> replaceTexture(name, class_2960.method_60654(texture)));
		return this;
	}

	@Nullable
	@Override
	public class_1087 method_4753(class_1088 loader, Function<class_4730, class_1058> textureGetter, class_3665 bakeSettings, class_2960 modelId)
	{
		// The obj and materials passed to the constructor are not used here; the model is re-read
		// from resources under modelId on every bake.
		Mesh mesh = load(modelId, textureGetter, bakeSettings, replacements);

		// A failed load gives a null baked model instead of throwing.
		return mesh == null ? null : new MyronBakedModel(mesh, transform, textureGetter.apply(sprite), isSideLit);
	}

	@Nullable
	private static Mesh load(class_2960 modelPath, Function<class_4730, class_1058> textureGetter, class_3665 bakeSettings, Map<String, class_4730> replacements)
	{
		class_3300 resourceManager = class_310.method_1551().method_1478();

		// Adds the extension first, then the prefix: "block/lamp" becomes "block/lamp.obj", then
		// "models/block/lamp.obj"; an id already in that form stays unchanged.
		if (!modelPath.method_12832().endsWith(".obj")) modelPath = class_2960.method_60655(modelPath.method_12836(), modelPath.method_12832() + ".obj");

		if (!modelPath.method_12832().startsWith("models/")) modelPath = class_2960.method_60655(modelPath.method_12836(), "models/" + modelPath.method_12832());

		Optional<class_3298> resource = resourceManager.method_14486(modelPath);

		if (resource.isPresent())
		{
			try (InputStream inputStream = resource.get().method_14482())
			{
				Obj obj = ObjReader.read(inputStream);

				// An IOException from reading .mtl files lands in the same catch as OBJ read
				// errors.
				Map<String, MyronMaterial> materials = getMaterials(resourceManager, modelPath, obj);
				replacements.forEach((name, sprite) ->
				{
					// Replacement names that match no loaded material are ignored.
					if (materials.containsKey(name)) materials.get(name).setTexture(sprite.method_24147());
				});

				return Myron.build(obj, materials, textureGetter, bakeSettings, false);
			}
			catch(IOException e)
			{
				// After logging, control falls through to return null.
				Myron.LOGGER.warn("Failed to load model {}:\n{}", modelPath, e.getMessage());
			}
		}

		return null;
	}

	private static Map<String, MyronMaterial> getMaterials(class_3300 resourceManager, class_2960 identifier, Obj obj) throws IOException
	{
		// Keeps materials in read order; a later material with the same name replaces an earlier
		// one.
		Map<String, MyronMaterial> materials = new LinkedHashMap<>();

		for (String mtlFileName : obj.getMtlFileNames())
		{
			String path = identifier.method_12832();
			// Resolves the .mtl next to the .obj: "models/block/lamp.obj" with "lamp.mtl" gives
			// "models/block/lamp.mtl"; with no '/', index -1 + 1 is 0, so only the file name
			// remains.
			path = path.substring(0, path.lastIndexOf('/') + 1) + mtlFileName;

			class_2960 resourceId = class_2960.method_60655(identifier.method_12836(), path);
			Optional<class_3298> resource = resourceManager.method_14486(resourceId);

			if (resource.isPresent())
			{
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(resource.get().method_14482())))
				{
					MaterialReader.read(reader).forEach(material -> materials.put(material.name, material));
				}
			}
			else
			{
				// A missing .mtl is only logged, so its materials are absent and replacements for
				// them have no effect.
				Myron.LOGGER.warn("Texture does not exist: {}", resourceId);
			}
		}

		return materials;
	}
}
