// Stand-in for Fabric API's ModelLoadingPlugin: what a plugin is given while models load.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.fabricmc.fabric.api.event.Event;

public interface ModelLoadingPlugin
{
	interface Context
	{
		Event<ModelResolver> resolveModel();
	}
}
