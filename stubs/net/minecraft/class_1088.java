// Stand-in for Minecraft's ModelLoader (with Fabric's model loading): runs the model loading plugins, then loads a model by id through their resolvers first, else from its JSON under models/.
package net.minecraft;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelResolver;
import net.fabricmc.fabric.api.client.model.loading.v1.PreparableModelLoadingPlugin;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public class class_1088
{
	private final class_3300 resourceManager;
	private final Map<class_2960, class_1100> models = new HashMap<>();
	private final Event<ModelResolver> resolvers = EventFactory.createArrayBacked(ModelResolver.class, listeners -> context ->
	{
		for (ModelResolver resolver : listeners)
		{
			class_1100 model = resolver.resolveModel(context);
			if (model != null) return model;
		}
		return null;
	});

	public class_1088(class_3300 resourceManager)
	{
		this.resourceManager = resourceManager;
		ModelLoadingPlugin.Context context = () -> this.resolvers;
		for (PreparableModelLoadingPlugin.Registered plugin : PreparableModelLoadingPlugin.PLUGINS) plugin.initialize(resourceManager, context);
	}

	public class_1100 method_4726(class_2960 id)
	{
		if (this.models.containsKey(id)) return this.models.get(id);
		class_1100 model = this.resolvers.invoker().resolveModel(new ModelResolver.Context()
		{
			@Override
			public class_2960 id() { return id; }

			@Override
			public class_1100 getOrLoadModel(class_2960 other) { return class_1088.this.method_4726(other); }
		});
		// Here a model that no resolver gives and no JSON exists for is cached and returned as
		// null, and unreadable JSON throws; Minecraft's loader logs both and uses its missing
		// model.
		if (model == null)
		{
			Optional<class_3298> resource = this.resourceManager.method_14486(id.method_45136("models/" + id.method_12832() + ".json"));
			if (resource.isPresent())
			{
				try (Reader reader = new InputStreamReader(resource.get().method_14482()))
				{
					model = class_793.field_4252.fromJson(reader, class_793.class);
				}
				catch (IOException e)
				{
					throw new IllegalStateException("Could not read model " + id, e);
				}
			}
		}
		this.models.put(id, model);
		return model;
	}
}
