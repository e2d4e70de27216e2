/*
 * Defines a Fabric event whose array-backed invoker forwards one block-highlight draw call
 * (target, matrix, buffers, camera and delta tracker) to every registered listener.
 */
package dallelin.core.client.events;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_9779;

public interface BlockHighlightCallback
{
	/**
	 * The invoker loops over the listener array in order and returns nothing, so no listener can
	 * stop the rest from running.
	 */
	Event<BlockHighlightCallback> EVENT = EventFactory.createArrayBacked(BlockHighlightCallback.class, listeners -> (target, matrix, buffers, camera, deltaTracker) -> 
	{
		for (BlockHighlightCallback listener : listeners)
		{
			listener.onDrawBlockHighlight(target, matrix, buffers, camera, deltaTracker);
		}
	});
	
	void onDrawBlockHighlight(final class_3965 target, final class_4587 matrix, final class_4597 buffers, final class_4184 camera, final class_9779 deltaTracker);
}
