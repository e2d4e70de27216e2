/*
 * Wraps a baked model so that, during a chunk render pass, each block render layer receives only
 * its share of the quads. The constructor sorts the original's general quads and each face's quads
 * by tint index into solid, cutout and translucent lists. It stores them in a table keyed by face
 * name (or "general") and layer name. The quad getters read the current layer from
 * MinecraftForgeClient and look up that cell; when no layer is set they return the original's
 * quads unchanged, and all other properties pass through to the original.
 */
package dallelin.core.client.model;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumWorldBlockLayer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.IFlexibleBakedModel;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
class MultiLayerModel implements IFlexibleBakedModel
{
	/**
	 * Source of the unsplit quads when there is no render layer, and of every non-quad property.
	 */
	private final IBakedModel original;
	private final VertexFormat format;

	/**
	 * Rows are "general" or a lowercase face name, columns a lowercase layer name; each row gets
	 * all three columns, even when a list is empty.
	 */
	private Table<String, String, List<BakedQuad>> tableQuads = HashBasedTable.create();

	MultiLayerModel(IBakedModel original, VertexFormat format)
	{
		this.original = original;
		this.format = format;

		Map<String, List<BakedQuad>> tempMap;
		// General quads go into row "general", then each of the six faces into its own row.
		tempMap = this.getQuadsSorted(original.getGeneralQuads());

		for (Map.Entry<String, List<BakedQuad>> entry : tempMap.entrySet())
			this.tableQuads.put("general", entry.getKey(), entry.getValue());
		for (EnumFacing facing : EnumFacing.values())
		{
			tempMap = this.getQuadsSorted(original.getFaceQuads(facing));

			for (Map.Entry<String, List<BakedQuad>> entry : tempMap.entrySet())
				this.tableQuads.put(this.clean(facing), entry.getKey(), entry.getValue());
		}
	}

	private Map<String, List<BakedQuad>> getQuadsSorted(List<BakedQuad> baseQuads)
	{
		List<BakedQuad> buildSolid = new ArrayList<BakedQuad>();
		List<BakedQuad> buildTranslucent = new ArrayList<BakedQuad>();
		List<BakedQuad> buildCutout = new ArrayList<BakedQuad>();

		for (BakedQuad quad : baseQuads)
		{
			// Integer division picks the layer: tint 0–4 is solid, 5–9 cutout, 10–14 translucent;
			// 15 or more and negative tints such as -1 fall to solid.
			switch (quad.func_178211_c() / 5) // the tint index range selects the render layer
			{
				case 1:
					buildCutout.add(quad);
					break;
				case 2:
					buildTranslucent.add(quad);
					break;
				default:
					buildSolid.add(quad);
			}
		}

		Map<String, List<BakedQuad>> mapQuads = new HashMap<String, List<BakedQuad>>();
		mapQuads.put(this.clean(EnumWorldBlockLayer.SOLID), buildSolid);
		mapQuads.put(this.clean(EnumWorldBlockLayer.TRANSLUCENT), buildTranslucent);
		mapQuads.put(this.clean(EnumWorldBlockLayer.CUTOUT), buildCutout);
		return mapQuads;
	}

	private String clean(String input)
	{
		// Lowercasing the enum names keeps keys consistent between construction and lookup, for
		// example SOLID becomes "solid".
		return input.toLowerCase().trim();
	}

	private String clean(EnumWorldBlockLayer layer)
	{
		return this.clean(layer.toString());
	}

	private String clean(EnumFacing facing)
	{
		return this.clean(facing.func_176610_l());
	}

	private String getLayerKey()
	{
		EnumWorldBlockLayer layer = MinecraftForgeClient.getRenderLayer();
		// CUTOUT_MIPPED shares the cutout quads, because no separate column is built for it.
		// Outside a chunk render pass (as for an item) there is no layer and so no key.
		return layer == null ? null : this.clean(layer == EnumWorldBlockLayer.CUTOUT_MIPPED ? EnumWorldBlockLayer.CUTOUT : layer);
	}

	@Override
	public List<BakedQuad> getFaceQuads(EnumFacing facing)
	{
		String face = this.clean(facing), layer = this.getLayerKey();
		// With no layer, all quads of the original are served.
		if (layer == null) return this.original.getFaceQuads(facing);
		// A layer key without a column in the table gets an empty list, so nothing is drawn for
		// it.
		return this.tableQuads.contains(face, layer) ? this.tableQuads.get(face, layer) : Collections.emptyList();
	}

	@Override
	public List<BakedQuad> getGeneralQuads()
	{
		String layer = this.getLayerKey();
		if (layer == null) return this.original.getGeneralQuads();
		// Same lookup as getFaceQuads, using the "general" row.
		return this.tableQuads.contains("general", layer) ? this.tableQuads.get("general", layer) : Collections.emptyList();
	}

	@Override
	public boolean isAmbientOcclusion()
	{
		return this.original.isAmbientOcclusion();
	}

	@Override
	public boolean isGui3d()
	{
		return this.original.isGui3d();
	}

	@Override
	public boolean isBuiltInRenderer()
	{
		return this.original.isBuiltInRenderer();
	}

	@Override
	public TextureAtlasSprite getParticleTexture()
	{
		return this.original.getParticleTexture();
	}

	@Override
	@Deprecated
	public ItemCameraTransforms getItemCameraTransforms()
	{
		// Passed through as the original reports it, unchanged by the layer split.
		return this.original.getItemCameraTransforms();
	}

	@Override
	public VertexFormat getFormat()
	{
		// The format given at construction, not one taken from the original.
		return this.format;
	}
}
