/*
 * Wraps a baked OBJ model so that, as an item, it uses display transforms read from a JSON file
 * beside the item models and can hand rendering to another registered model. The constructor
 * rebuilds the OBJ baked model from the original's model, state and format with a sprite map from
 * getTextures, then loadTransforms parses the JSON through the static GSON. That parser's
 * Deserializer turns the "display" block into ItemCameraTransforms. func_177552_f serves those
 * transforms, or the default when loading failed, and handlePerspective turns the entry for the
 * current camera into a matrix.
 */
package dallelin.core.client.model;

import com.google.common.base.Charsets;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import javax.vecmath.Matrix4f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemTransformVec3f;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IFlexibleBakedModel;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.TRSRTransformation;
import net.minecraftforge.client.model.obj.OBJModel;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.lwjgl.util.vector.Vector3f;

@SideOnly(Side.CLIENT)
class AdjustedOBJBakedModel extends OBJModel.OBJBakedModel
{
	/**
	 * Shared by all instances; only ItemCameraTransforms is routed through the nested
	 * Deserializer, and any other type uses Gson's normal handling.
	 */
	private static Gson GSON = new GsonBuilder().registerTypeAdapter(ItemCameraTransforms.class, Deserializer.INSTANCE).create();
	/**
	 * Stays null when the JSON is absent or fails to parse, and func_177552_f then falls back to
	 * ItemCameraTransforms.field_178357_a.
	 */
	private ItemCameraTransforms transforms = null;

	AdjustedOBJBakedModel(OBJModel.OBJBakedModel original, String location)
	{
		// The new sprite map is built from the original model's material library, so textures
		// resolve against the current texture map.
		super(original.getModel(), original.getModel(), original.getState(), original.getFormat(), getTextures(original.getModel().getMatLib()));
		loadTransforms(location);
	}

	private void loadTransforms(String path)
	{
		if (path.contains("#")) path = path.substring(0, path.lastIndexOf('#'));
		// Example: "modid:gear.obj#inventory" loses "#inventory", then becomes
		// "/assets/modid/models/item/gear.json"; every ":" is replaced, not only the first.
		path = "/assets/" + path.replace(":", "/models/item/").replace(".obj", ".json");
		InputStream inputstream = null;

		try
		{
			// A missing resource yields null, and the InputStreamReader constructor then throws,
			// so the catch below leaves transforms null.
			inputstream = AdjustedOBJBakedModel.class.getResourceAsStream(path);
			InputStreamReader reader = new InputStreamReader(inputstream, Charsets.UTF_8);
			// The whole file is buffered as bytes first, and a fresh reader over that buffer is
			// what Gson parses.
			byte[] data = IOUtils.toByteArray(reader);
			reader = new InputStreamReader(new ByteArrayInputStream(data), Charsets.UTF_8);
			this.transforms = GSON.fromJson(reader, ItemCameraTransforms.class);
		}
		catch (Exception e)
		{
			// Any failure, including a JsonParseException from the Deserializer, is only printed,
			// and the model keeps the default transforms.
			System.out.println(e);
		}
		finally
		{
			IOUtils.closeQuietly(inputstream);
		}
	}

	/**
	 * Maps each material name to its sprite, plus the white texture and "missingno" entries, for
	 * the OBJ baked model to look textures up by name.
	 */
	private static ImmutableMap<String, TextureAtlasSprite> getTextures(OBJModel.MaterialLibrary matLib)
	{
		Function<ResourceLocation, TextureAtlasSprite> bakedTextureGetter = new Function<ResourceLocation, TextureAtlasSprite>()
		{
			@Override
			public TextureAtlasSprite apply(ResourceLocation location)
			{
				return Minecraft.func_71410_x().func_147117_R().func_110572_b(location.toString());
			}
		};

		ImmutableMap.Builder<String, TextureAtlasSprite> builder = ImmutableMap.builder();
		// Added first, so the white sprite is present even for a material library with no
		// materials.
		builder.put(ModelLoader.White.loc.toString(), ModelLoader.White.instance);
		// Fetched once and reused both for unresolved material textures and for the final
		// "missingno" entry.
		TextureAtlasSprite missing = bakedTextureGetter.apply(new ResourceLocation("missingno"));

		for (String name : matLib.getMaterialNames())
		{
			OBJModel.Material material = matLib.getMaterial(name);
			TextureAtlasSprite texture;

			// A texture path starting with "#" is an unresolved reference, so it gets the missing
			// sprite instead of an atlas lookup.
			if (material.getTexture().getTextureLocation().func_110623_a().startsWith("#"))
				texture = missing;
			else
				texture = bakedTextureGetter.apply(material.getTexture().getTextureLocation());

			// Materials whose lookup returns null get no entry.
			if (texture != null) builder.put(name, texture);
		}

		// ImmutableMap.Builder.build() throws on a repeated key, so every material name must
		// differ from "missingno" and from the white texture's key.
		if (missing != null) builder.put("missingno", missing);
		return builder.build();
	}

	@Override
	public IBakedModel handleItemState(ItemStack stack)
	{
		// The item chooses the model location from the stack, the client's field_71439_g and -127;
		// a null result keeps this model.
		ModelResourceLocation resource = stack.func_77973_b().getModel(stack, FMLClientHandler.instance().getClient().field_71439_g, -127);
		IBakedModel model = null;

		if (resource != null)
			try
			{
				// Any exception from the model manager is swallowed, which leaves model null and
				// returns this model.
				model = Minecraft.func_71410_x().getRenderItem().getItemModelMesher().getModelManager().getModel(resource);
			}
			catch (Exception e)
			{
			}

		return model != null ? model : this;
	}

	@Override
	public ItemCameraTransforms func_177552_f()
	{
		return this.transforms != null ? this.transforms : ItemCameraTransforms.field_178357_a;
	}

	@Override
	public Pair<? extends IFlexibleBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType cameraTransformType)
	{
		// The transform for the camera type is taken from the loaded or default transforms and
		// shifted by blockCornerToCenter before it becomes the matrix paired with this model.
		TRSRTransformation tr = new TRSRTransformation(this.func_177552_f().func_181688_b(cameraTransformType));
		return Pair.of((IFlexibleBakedModel) this, TRSRTransformation.blockCornerToCenter(tr).getMatrix());
	}

	public static class Deserializer implements JsonDeserializer<ItemCameraTransforms>
	{
		/**
		 * Single shared instance registered with GSON above.
		 */
		public static Deserializer INSTANCE = new Deserializer();
		private static final Vector3f ROTATION_DEFAULT = new Vector3f(0, 0, 0);
		private static final Vector3f TRANSLATION_DEFAULT = new Vector3f(0, 0, 0);
		/**
		 * Identity values used when a view omits rotation, translation or scale.
		 */
		private static final Vector3f SCALE_DEFAULT = new Vector3f(1, 1, 1);

		@Override
		public ItemCameraTransforms deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
		{
			JsonObject jsonobject = json.getAsJsonObject();
			// A JSON object without a "display" key gives the default transforms rather than an
			// error.
			ItemCameraTransforms transforms = ItemCameraTransforms.field_178357_a;

			if (jsonobject.has("display"))
			{
				transforms = deserialize(JsonUtils.func_152754_s(jsonobject, "display"));
			}

			return transforms;
		}

		/**
		 * The six views are passed to the constructor in this fixed order, and any view missing
		 * from "display" gets ItemTransformVec3f.field_178366_a.
		 */
		private ItemCameraTransforms deserialize(JsonObject jsonobject)
		{
			ItemTransformVec3f vecThirdPerson = this.getVec3f(jsonobject, "thirdperson");
			ItemTransformVec3f vecFirstPerson = this.getVec3f(jsonobject, "firstperson");
			ItemTransformVec3f vecHead = this.getVec3f(jsonobject, "head");
			ItemTransformVec3f vecGUI = this.getVec3f(jsonobject, "gui");
			ItemTransformVec3f vecGround = this.getVec3f(jsonobject, "ground");
			ItemTransformVec3f vecFixed = this.getVec3f(jsonobject, "fixed");
			return new ItemCameraTransforms(vecThirdPerson, vecFirstPerson, vecHead, vecGUI, vecGround, vecFixed);
		}

		private ItemTransformVec3f getVec3f(JsonObject jsonobject, String name)
		{
			return jsonobject.has(name) ? this.deserializeVec3f(jsonobject.get(name)) : ItemTransformVec3f.field_178366_a;
		}

		private ItemTransformVec3f deserializeVec3f(JsonElement element)
		{
			JsonObject jsonobject = element.getAsJsonObject();
			Vector3f vecRotation = this.parseVector3f(jsonobject, "rotation", ROTATION_DEFAULT);
			Vector3f vecTranslation = this.parseVector3f(jsonobject, "translation", TRANSLATION_DEFAULT);
			// Translation is read in sixteenths and clamped after scaling: 8 becomes 0.5, and 32
			// becomes 2.0 and is then clamped to 1.5.
			vecTranslation.scale(0.0625F);
			vecTranslation.x = (float) MathHelper.clamp_double(vecTranslation.x, -1.5F, 1.5F);
			vecTranslation.y = (float) MathHelper.clamp_double(vecTranslation.y, -1.5F, 1.5F);
			vecTranslation.z = (float) MathHelper.clamp_double(vecTranslation.z, -1.5F, 1.5F);
			Vector3f vecScale = this.parseVector3f(jsonobject, "scale", SCALE_DEFAULT);
			// Scale is clamped directly, so 2.0 becomes 1.5 and -3 becomes -1.5; rotation is not
			// clamped.
			vecScale.x = (float) MathHelper.clamp_double(vecScale.x, -1.5F, 1.5F);
			vecScale.y = (float) MathHelper.clamp_double(vecScale.y, -1.5F, 1.5F);
			vecScale.z = (float) MathHelper.clamp_double(vecScale.z, -1.5F, 1.5F);
			return new ItemTransformVec3f(vecRotation, vecTranslation, vecScale);
		}

		private Vector3f parseVector3f(JsonObject jsonObject, String key, Vector3f defaultValue)
		{
			// The default vector itself is returned, not a new one.
			if (!jsonObject.has(key))
			{
				return defaultValue;
			}
			else
			{
				JsonArray jsonarray = JsonUtils.func_151214_t(jsonObject, key);

				// Exactly three values are required; an array of two or four aborts parsing with
				// this message.
				if (jsonarray.size() != 3)
				{
					throw new JsonParseException("Expected 3 " + key + " values, found: " + jsonarray.size());
				}
				else
				{
					float[] values = new float[3];

					for (int i = 0; i < values.length; ++i)
					{
						// Each element must be a number; the key[i] label names the element that
						// failed.
						values[i] = JsonUtils.func_151220_d(jsonarray.get(i), key + "[" + i + "]");
					}

					return new Vector3f(values[0], values[1], values[2]);
				}
			}
		}
	}
}
