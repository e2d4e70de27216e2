/*
 * Decides which render layers each block and fluid is drawn in, and records the layer currently
 * being drawn on each thread. Per-block and per-fluid predicates can be registered; when none is
 * registered, the default layer lookup is used. The chunk-building mixin walks
 * getBlockRenderLayers in order. For each layer it sets the active layer, asks canRenderInLayer
 * whether to draw the fluid and the block, and clears the active layer afterwards. Before drawing
 * a block it calls embedExtraRenderData, which attaches data from a provider to that block state.
 * Each predicate map is locked on itself, so registration and lookups from chunk build threads do
 * not interleave.
 */
package dallelin.core.client;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4696;

import dallelin.core.common.block.IRequiresExtraRenderData;
import dallelin.core.common.tileentity.IExtraRenderDataProvider;
import dallelin.core.internal.client.SPC_ExtraRenderData;

/*
 * Assorted hooks to modify rendering
 */

@Environment(EnvType.CLIENT)
public class RenderHooks
{
	/**
	 * Keyed by block, not by state, so one predicate covers every state of that block; a later
	 * registration for the same block replaces the earlier one.
	 */
	private static final Map<class_2248, Predicate<class_1921>> BLOCK_RENDER_LAYERS = Maps.newHashMap();
	private static final Map<class_3611, Predicate<class_1921>> FLUID_RENDER_LAYERS = Maps.newHashMap();

	/**
	 * A registered predicate may accept several layers, and the fluid is then drawn once in each
	 * accepted layer.
	 */
	public static void setRenderLayer(class_3611 fluidIn, Predicate<class_1921> layer)
	{
		synchronized (FLUID_RENDER_LAYERS)
		{
			FLUID_RENDER_LAYERS.put(fluidIn, layer);
		}
	}

	public static void setRenderLayer(class_2248 blockIn, Predicate<class_1921> layer)
	{
		synchronized (BLOCK_RENDER_LAYERS)
		{
			BLOCK_RENDER_LAYERS.put(blockIn, layer);
		}
	}

	/**
	 * A new list is built on each call; its order is the order in which the chunk builder makes
	 * its layer passes.
	 */
	public static List<class_1921> getBlockRenderLayers()
	{
		return ImmutableList.of(class_1921.method_23577(), class_1921.method_23579(), class_1921.method_23581(), class_1921.method_23583(), class_1921.method_29997());
	}

	public static boolean canRenderInLayer(class_3610 fluidStateIn, class_1921 layerIn)
	{
		Predicate<class_1921> check = null;

		synchronized (FLUID_RENDER_LAYERS)
		{
			// The lookup key is the fluid obtained from the state, so every state of one fluid
			// shares one predicate.
			check = FLUID_RENDER_LAYERS.get(fluidStateIn.method_15772());
		}

		// With no predicate registered, only the single default layer matches, so the fluid is
		// drawn in exactly one pass.
		return check != null ? check.test(layerIn) : class_4696.method_23680(fluidStateIn) == layerIn;
	}

	public static boolean canRenderInLayer(class_2680 stateIn, class_1921 layerIn)
	{
		Predicate<class_1921> check = null;

		synchronized (BLOCK_RENDER_LAYERS)
		{
			check = BLOCK_RENDER_LAYERS.get(stateIn.method_26204());
		}

		// With no predicate registered, only the single default layer matches, so the block is
		// drawn in exactly one pass.
		return check != null ? check.test(layerIn) : class_4696.method_23679(stateIn) == layerIn;
	}

	// ------------------------------------------------------------------------

	private static final ThreadLocal<class_1921> ACTIVE_LAYER = new ThreadLocal<>();

	/**
	 * Per-thread, so each chunk build thread sees only its own layer; getActiveLayer returns null
	 * until a layer is set and after the caller resets it to null.
	 */
	public static void setActiveRenderLayer(class_1921 activeLayer)
	{
		ACTIVE_LAYER.set(activeLayer);
	}

	public static class_1921 getActiveLayer()
	{
		return ACTIVE_LAYER.get();
	}

	/**
	 * Acts only when the state object implements SPC_ExtraRenderData and its block implements
	 * IRequiresExtraRenderData; a null provider leaves any data already stored on the state
	 * unchanged.
	 */
	public static void embedExtraRenderData(class_2680 state, class_2338 pos)
	{
		if (state instanceof SPC_ExtraRenderData)
		{
			class_2248 block = state.method_26204();

			if (block instanceof IRequiresExtraRenderData)
			{
				class_1937 world = class_310.method_1551().field_1687;

				// Returns without change when the client has no world loaded or no position was
				// given.
				if (world == null || pos == null) return;

				IExtraRenderDataProvider provider = ((IRequiresExtraRenderData) block).getExtraRenderDataProvider(state, world, pos);

				if (provider != null) ((SPC_ExtraRenderData) state).setRenderData(provider.getExtraRenderData());
			}
		}
	}
}
