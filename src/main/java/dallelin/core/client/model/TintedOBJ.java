/*
 * Gives every quad of a baked OBJ model one tint index. create fetches the base model's quads and
 * writes the index into each one in place through reflection; if every write succeeds, it returns
 * the base model itself. If a write throws, it wraps each quad in a copy carrying the index,
 * rebuilds a sprite map from the material library, and returns a wrapper model whose getQuads
 * answers with that fixed list.
 */
package dallelin.core.client.model;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.data.EmptyModelData;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.client.model.obj.OBJModel;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@OnlyIn(Dist.CLIENT)
public class TintedOBJ
{
	private static Random random = new Random();

	public static OBJModel.OBJBakedModel create(ResourceLocation model, int tintIndex, OBJModel.OBJBakedModel baseModel, Function<ResourceLocation, TextureAtlasSprite> spriteGetter)
	{
		List<BakedQuad> quads = baseModel.getQuads(Blocks.field_150350_a.func_176223_P(), null, random, EmptyModelData.INSTANCE);
		// If the loop throws partway, quads before the failing one already hold the new index; the
		// fallback copies all of them anyway.
		boolean fail = false;
		try
		{
			for (int i = 0; i < quads.size(); i++)
				ObfuscationReflectionHelper.setPrivateValue(BakedQuad.class, quads.get(i), tintIndex, "field_178213_b");
		}
		catch (Exception e)
		{
			// Fail to inject tint index
			fail = true;
		}

		if (!fail) return baseModel;
		else
		{
			List<BakedQuad> tintedQuads = Lists.newArrayList();
			for (BakedQuad quad : quads)
				tintedQuads.add(new TintedBakedQuad(quad, tintIndex));

			OBJModel.MaterialLibrary mats = baseModel.getModel().getMatLib();
			ImmutableMap.Builder<String, TextureAtlasSprite> builder = ImmutableMap.builder();
			builder.put(ModelLoader.White.LOCATION.toString(), ModelLoader.White.INSTANCE);
			TextureAtlasSprite missing = spriteGetter.apply(new ResourceLocation("missingno"));
			for (String name : mats.getMaterialNames())
			{
				OBJModel.Material mat = mats.getMaterial(name);
				// A texture path starting with "#" is never passed to spriteGetter; that material
				// gets the missing sprite instead.
				if (!mat.getTexture().getTextureLocation().func_110623_a().startsWith("#"))
					builder.put(name, spriteGetter.apply(mat.getTexture().getTextureLocation()));
				else builder.put(name, missing);
			}
			// ImmutableMap.Builder rejects duplicate keys when built, so a material named
			// "missingno" or named like the white location makes build throw.
			builder.put("missingno", missing);

			// quads.get(0) cannot fail here: this branch is reached only after a reflective write
			// threw, which needs at least one quad.
			return new TintedBakedModel(model, baseModel, ImmutableList.copyOf(tintedQuads), quads.get(0).getFormat(), builder.build());
		}
	}

	private static class TintedBakedModel extends OBJModel.OBJBakedModel
	{
		private final ImmutableList<BakedQuad> quads;

		public TintedBakedModel(ResourceLocation model, OBJModel.OBJBakedModel baseModel, ImmutableList<BakedQuad> quads, VertexFormat format, ImmutableMap<String, TextureAtlasSprite> textures)
		{
			super(new OBJModel(baseModel.getModel().getMatLib(), model), baseModel.getModel(), baseModel.getState(), format, textures);
			this.quads = quads;
		}

		@Override
		public List<BakedQuad> getQuads(BlockState state, Direction side, Random rand, IModelData data)
		{
			// The same list is returned whatever the state, side, random or data, so side-specific
			// queries also receive every quad.
			return quads;
		}
	}

	private static class TintedBakedQuad extends BakedQuad
	{
		public TintedBakedQuad(BakedQuad quad, int tintIndex)
		{
			// Only the tint index differs; every other argument is taken from the source quad.
			super(quad.func_178209_a(), tintIndex, quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting(), quad.getFormat());
		}
	}
}
