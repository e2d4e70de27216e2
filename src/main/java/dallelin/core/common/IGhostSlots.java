/*
 * Marker interface nesting SlotGhost, a Slot that also carries the marker and answers false from
 * func_82869_a for every player.
 */
package dallelin.core.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public interface IGhostSlots
{
	public static class SlotGhost extends Slot implements IGhostSlots
	{
		public SlotGhost(IInventory inventory, int id, int x, int y) { super(inventory, id, x, y); }
		@Override public boolean func_82869_a(EntityPlayer player) { return false; }
	}
}
