/*
 * Queues client-side color providers and item model predicates in static collections, then hands
 * them to the Fabric color registries and class_5272.method_27879 in doRegistration, emptying each
 * collection afterwards. Block and fluid render layers skip the queue and go to
 * BlockRenderLayerMap at once. The collections are static, so all instances share them, whatever
 * modId each one holds.
 */
package dallelin.core.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_322;
import net.minecraft.class_326;
import net.minecraft.class_3611;
import net.minecraft.class_5272;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.common.IColored;

@Environment(EnvType.CLIENT)
public class RegistryHelperClient
{
	private final String modId;

	/**
	 * Keyed by block, so colorizing the same block twice keeps only the last provider; entries
	 * wait here until doRegistration runs.
	 */
	public static Map<class_2248, class_322>                       COLOR_PROVIDERS_BLOCK = new HashMap<>();
	public static Map<class_1792, class_326>                       COLOR_PROVIDERS_ITEM  = new HashMap<>();
	public static List<Triple<class_1792, String, ItemModelPredicateProvider>> ITEM_PREDICATE_PROVIDERS = new ArrayList<>();

	public RegistryHelperClient(String modId)
	{
		this.modId = modId;
	}

	/**
	 * The two checks are independent, so an object that is both a class_2248 and a class_1792 goes
	 * into both maps, and one that is neither is dropped.
	 */
	public <T extends IColored> void colorize(T object)
	{
		if (object instanceof class_2248)
			colorize((class_2248)object, ColorHandler.BlockColor.INSTANCE);

		if (object instanceof class_1792)
			colorize((class_1792)object, ColorHandler.ItemColor.INSTANCE);
	}

	public void colorize(class_2248 block, class_322 provider)
	{
		COLOR_PROVIDERS_BLOCK.put(block, provider);
	}

	public void colorize(class_1792 item, class_326 provider)
	{
		COLOR_PROVIDERS_ITEM.put(item, provider);
	}

	public void add(class_1792 item, String id, ItemModelPredicateProvider provider)
	{
		ITEM_PREDICATE_PROVIDERS.add(Triple.of(item, id, provider));
	}

	public void add(class_2248 block, class_1921 layer)
	{
		BlockRenderLayerMap.INSTANCE.putBlock(block, layer);
	}

	public void add(class_3611 fluid, class_1921 layer)
	{
		BlockRenderLayerMap.INSTANCE.putFluid(fluid, layer);
	}

	/**
	 * Each collection is cleared right after its entries are handed on, so a second call registers
	 * nothing twice, and anything queued later waits for the next call.
	 */
	public void doRegistration()
	{
		COLOR_PROVIDERS_BLOCK.forEach((class_2248 block, class_322 provider) -> ColorProviderRegistry.BLOCK.register(provider, block));
		COLOR_PROVIDERS_BLOCK.clear();
		COLOR_PROVIDERS_ITEM.forEach((class_1792 item, class_326 provider) -> ColorProviderRegistry.ITEM.register(provider, item));
		COLOR_PROVIDERS_ITEM.clear();
		ITEM_PREDICATE_PROVIDERS.forEach(data -> class_5272.method_27879(data.getLeft(), class_2960.method_60654(data.getMiddle()), data.getRight()));
		ITEM_PREDICATE_PROVIDERS.clear();
	}
}
