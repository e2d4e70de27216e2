package dallelin.core.common.events;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_310;
import net.minecraft.class_312;

public class PlayerInputCallback
{
	public static class Mouse
	{
		public static final Event<Scroll> SCROLL = EventFactory.createArrayBacked(Scroll.class, listeners -> (minecraft, mouseHandler, scrollDeltaY, scrollDeltaX, cancelled) -> {
			for (Scroll listener : listeners)
			{
				// The short-circuit means that once cancelled is true, no later listener is called
				// at all. If the event arrives already cancelled, no listener runs.
				cancelled = cancelled || listener.scroll(minecraft, mouseHandler, scrollDeltaY, scrollDeltaX, cancelled);
			}

			return cancelled;
		});

		public static interface Scroll
		{
			/**
			 * Fired when the player scrolls the mouse wheel
			 *
			 * @param minecraft - Reference to the Minecraft class
			 * @param mouseHandler - Reference to the MouseHandler
			 * @param scrollDeltaY - The delta of the scrolling on the Y axis
			 * @param scrollDeltaX - The delta of the scrolling on the X axis
			 * @param cancelled - If true, do not propagate this event
			 *
			 * @return If true, do not propagate this event
			 */
		    boolean scroll(class_310 minecraft, class_312 mouseHandler, double scrollDeltaY, double scrollDeltaX, boolean cancelled);
		}
	}
}
