// Stand-in for Fabric API's PreparableModelLoadingPlugin: a plugin that first loads data from the resources; the model loader runs the registered ones.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_3300;

public interface PreparableModelLoadingPlugin<T>
{
	/** Host side: the plugins registered, in order. */
	List<Registered> PLUGINS = new ArrayList<>();

	static <T> void register(DataLoader<T> loader, PreparableModelLoadingPlugin<T> plugin)
	{
		PLUGINS.add((resourceManager, context) -> plugin.onInitializeModelLoader(loader.load(resourceManager, Runnable::run).join(), context));
	}

	void onInitializeModelLoader(T data, ModelLoadingPlugin.Context pluginContext);

	@FunctionalInterface
	interface DataLoader<T>
	{
		CompletableFuture<T> load(class_3300 resourceManager, Executor executor);
	}

	interface Registered
	{
		void initialize(class_3300 resourceManager, ModelLoadingPlugin.Context context);
	}
}
