package dallelin.core.common.events;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2378;
import net.minecraft.class_8110;

public interface DamageSourcesCallback
{
	/**
	 * Every listener is called, in registration order, with the same registry.
	 */
	Event<DamageSourcesCallback> EVENT = EventFactory.createArrayBacked(DamageSourcesCallback.class, listeners -> (registry) -> {
		for (DamageSourcesCallback listener : listeners)
		{
			listener.onLoad(registry);
		}
	});

	/**
	 * Fired when the damage sources of a world are made
	 *
	 * @param registry - The damage type registry they are made from
	 */
	void onLoad(class_2378<class_8110> registry);
}
