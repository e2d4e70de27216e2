package dallelin.core.common.events;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_8566;

public interface PlayerCraftingCallback
{
	/**
	 * All listeners are always called; there is no result and no way to stop the others.
	 */
	Event<PlayerCraftingCallback> EVENT = EventFactory.createArrayBacked(PlayerCraftingCallback.class, listeners -> (player, result, resultInv) -> {
		for (PlayerCraftingCallback listener : listeners)
		{
			listener.onItemCrafted(player, result, resultInv);
		}
	});

	/**
	 * Fired when a player crafts an item
	 *
	 * @param player - The player crafting
	 * @param result - The crafted result
	 * @param resultInv - The crafting container used
	 */
	void onItemCrafted(class_1657 player, class_1799 result, class_8566 resultInv);
}
