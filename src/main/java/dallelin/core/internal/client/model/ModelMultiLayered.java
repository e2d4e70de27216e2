package dallelin.core.internal.client.model;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1088;
import net.minecraft.class_1100;
import net.minecraft.class_1920;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_793;

import dallelin.core.client.RenderHooks;

/**
 * A block model (loader "dallelin:layered") whose quads are served per render layer by tint index,
 * so one model can draw in the solid, cutout and translucent layers.
 */
public class ModelMultiLayered implements class_1100
{
	public static final Loader LOADER = new Loader();

	private final class_1100 base;

	private ModelMultiLayered(class_1100 base)
	{
		this.base = base;
	}

	@Override
	public class_1087 method_4753(class_1088 loader, Function<class_4730, class_1058> textureGetter, class_3665 bakeSettings, class_2960 modelId)
	{
		class_1087 baked = this.base.method_4753(loader, textureGetter, bakeSettings, modelId);
		return baked == null ? null : new Baked(baked);
	}

	/**
	 * Integer division by 5 gives: 0–4 solid, 5–9 cutout, 10–14 translucent, and anything else
	 * (such as -1, or 15 and up) solid.
	 */
	public static class_1921 getLayer(int tintIndex)
	{
		switch (tintIndex / 5)
		{
			case 1:
				return class_1921.method_23581();
			case 2:
				return class_1921.method_23583();
			default:
				return class_1921.method_23577();
		}
	}

	/** Reads the model JSON as a vanilla block model; the layers are sorted when it is baked. */
	public static class Loader
	{
		public class_1100 read(JsonObject jsonObject)
		{
			return new ModelMultiLayered(class_793.field_4252.fromJson(jsonObject, class_793.class));
		}
	}

	/**
	 * Emits each quad with the blend mode of its layer. While the chunk builder draws one layer
	 * (RenderHooks.getActiveLayer), only that layer's quads are emitted.
	 */
	private record Baked(class_1087 original) implements class_1087, FabricBakedModel
	{
		@Override
		public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random)
		{
			return this.original.method_4707(state, face, random);
		}

		@Override
		public boolean isVanillaAdapter()
		{
			return false;
		}

		@Override
		public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context)
		{
			class_1921 active = RenderHooks.getActiveLayer();

			for (int face = 0; face <= 6; face++)
			{
				class_2350 cullFace = face < 6 ? class_2350.values()[face] : null;

				for (class_777 quad : this.original.method_4707(state, cullFace, randomSupplier.get()))
				{
					class_1921 layer = getLayer(quad.method_3359());

					if (active == null || active == layer)
					{
						context.getEmitter().fromVanilla(quad, RendererAccess.INSTANCE.getRenderer().materialFinder().blendMode(BlendMode.fromRenderLayer(layer)).find(), cullFace).emit();
					}
				}
			}
		}
	}
}
