/*
 * Holds a slot type whose take check always returns false, so players cannot pick its stack up.
 */
package dallelin.core.common.inventory;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;

public interface IGhostSlots
{
	public static class SlotGhost extends class_1735 implements IGhostSlots
	{
		public SlotGhost(class_1263 container, int slotId, int x, int y)
		{
			super(container, slotId, x, y);
		}

		@Override
		public boolean method_7674(class_1657 player) { return false; }
	}
}
