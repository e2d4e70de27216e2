package dallelin.core.common.events;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1799;
import net.minecraft.class_47;

public interface ModifyLootCallback
{
	/**
	 * Every listener runs in registration order on the same mutable list, so each one sees the
	 * changes made before it.
	 */
	Event<ModifyLootCallback> EVENT = EventFactory.createArrayBacked(ModifyLootCallback.class, listeners -> (list, context) -> {
		for (ModifyLootCallback listener : listeners)
		{
			listener.modifyLoot(list, context);
		}
	});

	/**
	 * Gives a handler the ability to modify a loot list and the context it comes from
	 *
	 * @param loot - mutable list of loot
	 * @param lootContext - Loot context information
	 */
	void modifyLoot(List<class_1799> loot, class_47 lootContext);
}
