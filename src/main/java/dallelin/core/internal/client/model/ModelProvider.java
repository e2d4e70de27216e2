/*
 * Adds a model-loading plugin that builds a ModelLookup around the resource manager on the
 * loader's executor, then registers a resolver that uses that lookup. For each requested model
 * whose path starts with "block/" or "item/", the resolver reads models/<path>.json in the id's
 * namespace. Block models whose loader is "dallelin:layered" are parsed by
 * ModelMultiLayered.LOADER. Item models whose parent is a block model with that loader resolve to
 * the parent's model. Every other case, including read failures, returns null so that other
 * resolvers can handle the id.
 */
package dallelin.core.internal.client.model;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelResolver;
import net.fabricmc.fabric.api.client.model.loading.v1.PreparableModelLoadingPlugin;
import net.minecraft.class_1100;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_3518;

public class ModelProvider implements PreparableModelLoadingPlugin.DataLoader<ModelProvider.ModelLookup>, PreparableModelLoadingPlugin<ModelProvider.ModelLookup>
{
	public void register()
	{
		// The same object is both the data loader and the plugin, so the ModelLookup made by load
		// is the one passed to onInitializeModelLoader.
		PreparableModelLoadingPlugin.register(this, this);
	}

	@Override
	public CompletableFuture<ModelLookup> load(class_3300 resourceManager, Executor executor)
	{
		// The lookup is built asynchronously on the given executor and only keeps the resource
		// manager, so no file is read at this stage.
		return CompletableFuture.supplyAsync(() -> new ModelLookup(resourceManager), executor);
	}

	@Override
	public void onInitializeModelLoader(ModelProvider.ModelLookup modelLookup, ModelLoadingPlugin.Context pluginContext)
	{
		// Every resolve call shares this one lookup, and so the resource manager that was captured
		// for this model load.
		pluginContext.resolveModel().register((ModelResolver.Context modelContext) -> resolveModel(modelLookup, modelContext));
	}

	private static class_1100 resolveModel(ModelProvider.ModelLookup modelLookup, ModelResolver.Context context)
	{
		class_2960 id = context.id();
		String path = id.method_12832();

		// Ids under other paths return before any resource lookup or file read.
		if (!(path.startsWith("block/") || path.startsWith("item/")))
		{
			return null;
		}

		Optional<class_3298> resource = modelLookup.getModelResource(id);

		if (resource.isPresent())
		{
			// try-with-resources closes the stream on every path; an IOException falls to the
			// empty catch and yields null.
			try (Reader reader = new InputStreamReader(resource.get().method_14482()))
			{
				JsonObject jsonObject = class_3518.method_15255(reader);

				// Block Models
				if (path.startsWith("block/"))
				{
					if (modelLookup.isMultiModel(jsonObject))
					{
						// A block model without the layered loader falls through and returns null.
						return ModelMultiLayered.LOADER.read(jsonObject);
					}
				}
				else // Item Models: reuse the parent block model when it is a layered model
				{
					if (class_3518.method_15289(jsonObject, "parent"))
					{
						String parent = class_3518.method_15265(jsonObject, "parent");
						class_2960 parentId = class_2960.method_60654(parent);

						// Only parents under "block/" are checked, because only block models can
						// carry the layered loader here.
						if (parentId.method_12832().startsWith("block/"))
						{
							Optional<class_3298> parentResource = modelLookup.getModelResource(parentId);

							if (parentResource.isPresent())
							{
								try (Reader parentReader = new InputStreamReader(parentResource.get().method_14482()))
								{
									JsonObject parentObject = class_3518.method_15255(parentReader);

									if (modelLookup.isMultiModel(parentObject))
									{
										// The item reuses the already loaded or newly loaded
										// parent model instead of parsing its own JSON.
										return context.getOrLoadModel(parentId);
									}
								}
								catch (IOException e)
								{}
							}
						}
					}
				}
			}
			catch (IOException e)
			{}
		}

		// Reached when the resource is missing, the loader does not match, or reading failed.
		return null;
	}

	public record ModelLookup(class_3300 resourceManager)
	{
		private Optional<class_3298> getModelResource(class_2960 identifier)
		{
			// For example, namespace "dallelin" and "block/foo" map to "models/block/foo.json"
			// in that namespace.
			return resourceManager.method_14486(class_2960.method_60655(identifier.method_12836(), "models/" + identifier.method_12832() + ".json"));
		}

		private boolean isMultiModel(JsonObject jsonObject)
		{
			// "loader" may be a plain string or an object with an "id" field. Either form must
			// equal "dallelin:layered". A missing key gives false.
			if (jsonObject.has("loader"))
			{
				// This starting value is overwritten in both branches below.
				String id = "";

				if (jsonObject.get("loader").isJsonObject())
				{
					id = class_3518.method_15265(jsonObject.getAsJsonObject("loader"), "id");
				}
				else
				{
					id = class_3518.method_15265(jsonObject, "loader");
				}

				// The comparison is exact and case-sensitive.
				return id.equals("dallelin:layered");
			}

			return false;
		}
	}
}
