package dallelin.core.common.events;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public interface BonemealCallback
{
	/**
	 * Listeners run in registration order and the first non-PASS result wins. Later listeners are
	 * then skipped, and with no listeners the result is PASS.
	 */
	Event<BonemealCallback> EVENT = EventFactory.createArrayBacked(BonemealCallback.class, listeners -> (state, level, pos, itemStack) -> {
		for (BonemealCallback listener : listeners)
		{
			class_1269 result = listener.onApplyBonemeal(state, level, pos, itemStack);
			if (result != class_1269.field_5811) return result;
		}
		return class_1269.field_5811;
	});

	/**
	 * Called when Bonemeal is applied.<br>
	 * @param level - Reference to the level
	 * @param pos - Position of the block
	 * @param state - Value of the block's BlockState before any modification
	 * @return Return non-PASS to prevent other handlers from being called
	 */
	class_1269 onApplyBonemeal(class_2680 state, class_1937 level, class_2338 pos, class_1799 itemStack);
}
