/*
 * Wraps a weighted baked model so each of its weighted variants is a layer-splitting
 * MultiLayerModel. The constructor reads each variant's model from the original's entries through
 * a field found by reflection and wraps it with its weight. If none can be read, it wraps the
 * whole original with weight 1. Quad and property queries go to the first collected variant, while
 * getAlternativeModel picks a variant by weight from a value derived from its argument. The nested
 * Builder and WeighedItem hold these model–weight pairs and order them when building.
 */
package dallelin.core.client.model;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Lists;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.resources.model.WeightedBakedModel;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.WeightedRandom;
import net.minecraftforge.client.model.IFlexibleBakedModel;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
class WeightedMultiLayerModel extends WeightedBakedModel implements IFlexibleBakedModel
{
	/**
	 * Sum of all variant weights; it is the modulus in getAlternativeModel, so it must be
	 * positive.
	 */
	private final int totalWeight;
	private final List<WeighedItem> listModels;
	private final IBakedModel baseModel;
	private final VertexFormat format;
	/**
	 * Cached across all instances once found; it stays null when the lookup finds nothing, and the
	 * lookup is then repeated for each new instance.
	 */
	private static Field fieldModel;

	WeightedMultiLayerModel(WeightedBakedModel original, VertexFormat format)
	{
		// The superclass needs an entry list before this constructor can build its own, so it gets
		// a one-entry list wrapping the whole original.
		super(getDummy(original, format));
		this.format = format;

		if (fieldModel == null) findFieldModel();

		Builder builder = new Builder();

		if (fieldModel != null)
			for (Object entry : original.models)
			{
				Object subModel = null;

				try
				{
					subModel = fieldModel.get(entry);
				}
				catch (Exception e)
				{
				}

				// Entries whose field cannot be read, or does not hold a baked model, are skipped.
				if (subModel instanceof IBakedModel)
				{
					builder = builder.add(new MultiLayerModel((IBakedModel) subModel, format), ((WeightedRandom.Item) entry).field_76292_a);
				}
			}

		// Falling back to the whole original keeps listModels non-empty, which get(0) below and
		// the weight total rely on.
		if (builder.all().isEmpty())
			builder = builder.add(new MultiLayerModel(original, format), 1);

		// all() returns the list in insertion order, so baseModel is the first entry read, not the
		// heaviest.
		this.listModels = builder.all();
		this.totalWeight = WeightedRandom.getTotalWeight(this.listModels);
		this.baseModel = this.listModels.get(0).model;
	}

	private static List getDummy(WeightedBakedModel original, VertexFormat format)
	{
		// Builds through the superclass's own Builder, so the dummy list has that Builder's entry
		// type.
		return (new WeightedBakedModel.Builder()).add(new MultiLayerModel(original, format), 1).build().models;
	}

	private static void findFieldModel()
	{
		Class<?> itemClass = null;
		Constructor<?> construct = null;

		// Searches the superclass's nested classes for one with an (IBakedModel, int) constructor,
		// which is taken to be the weighted entry type.
		for (Class<?> clazz : WeightedBakedModel.class.getDeclaredClasses())
		{
			try
			{
				construct = clazz.getDeclaredConstructor(IBakedModel.class, int.class);
			}
			catch (Exception e)
			{
			}

			if (construct != null)
			{
				itemClass = clazz;
				break;
			}
		}

		if (itemClass != null && fieldModel == null)
		{
			for (Field field : itemClass.getDeclaredFields())
			{
				// The first declared field of type IBakedModel in that class is the one read from
				// each entry.
				if (field.getType().equals(IBakedModel.class))
				{
					field.setAccessible(true);
					fieldModel = field;
					fieldModel.setAccessible(true);
					break;
				}
			}
		}
	}

	@Override
	public List<BakedQuad> getFaceQuads(EnumFacing facing)
	{
		return this.baseModel.getFaceQuads(facing);
	}

	@Override
	public List<BakedQuad> getGeneralQuads()
	{
		return this.baseModel.getGeneralQuads();
	}

	@Override
	public boolean isAmbientOcclusion()
	{
		return this.baseModel.isAmbientOcclusion();
	}

	@Override
	public boolean isGui3d()
	{
		return this.baseModel.isGui3d();
	}

	@Override
	public boolean isBuiltInRenderer()
	{
		return this.baseModel.isBuiltInRenderer();
	}

	@Override
	public TextureAtlasSprite getParticleTexture()
	{
		return this.baseModel.getParticleTexture();
	}

	@Override
	public ItemCameraTransforms getItemCameraTransforms()
	{
		return this.baseModel.getItemCameraTransforms();
	}

	@Override
	public IBakedModel getAlternativeModel(long value)
	{
		// The cast applies before the shift, so the variant index comes from bits 16 and up of the
		// low 32 bits; with weights [3, 1] (total 4), 0x20000 gives 2 and picks the first, and
		// 0x30000 gives 3 and picks the second.
		return ((WeighedItem) WeightedRandom.getRandomItem(this.listModels, Math.abs((int) value >> 16) % this.totalWeight)).model;
	}

	@Override
	public VertexFormat getFormat()
	{
		return this.format;
	}

	@SideOnly(Side.CLIENT)
	public static class Builder
	{
		private List listItems = Lists.newArrayList();

		public Builder add(IBakedModel model, int weight)
		{
			this.listItems.add(new WeighedItem(model, weight));
			return this;
		}

		public WeightedBakedModel build()
		{
			// Sorts heaviest first, then fewer quads first among equal weights.
			Collections.sort(this.listItems);
			return new WeightedBakedModel(this.listItems);
		}

		public List<WeighedItem> all()
		{
			// Returns the live, unsorted list; only build() sorts it.
			return this.listItems;
		}
	}

	@SideOnly(Side.CLIENT)
	static class WeighedItem extends WeightedRandom.Item implements Comparable<WeighedItem>
	{
		protected final IBakedModel model;

		WeighedItem(IBakedModel model, int weight)
		{
			super(weight);
			this.model = model;
		}

		int getCountQuads()
		{
			// Counts general plus all six face quads as the model reports them at call time, which
			// for a MultiLayerModel depends on the current render layer.
			int size = this.model.getGeneralQuads().size();

			for (EnumFacing facing : EnumFacing.values())
				size += this.model.getFaceQuads(facing).size();

			return size;
		}

		@Override
		public String toString()
		{
			return new StringBuilder().append("WeighedItem{weight=").append(this.field_76292_a).append(", model=").append(this.model).append('}').toString();
		}

		@Override
		public int compareTo(WeighedItem item)
		{
			// The arguments are swapped for weight, so weight 5 sorts before weight 2; the quad
			// count then orders in ascending order.
			return ComparisonChain.start().compare(item.field_76292_a, this.field_76292_a).compare(this.getCountQuads(), item.getCountQuads()).result();
		}
	}
}
