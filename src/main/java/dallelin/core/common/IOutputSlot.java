/*
 * Gives an inventory control over an output-only slot. SlotOutput refuses every stack in
 * func_75214_a. It passes its func_82869_a and func_82870_a calls to the inventory only when that
 * inventory implements IOutputSlot.
 */
package dallelin.core.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public interface IOutputSlot
{
	boolean canTakeFromOutputSlot(EntityPlayer player);
	void onPickupFromOutputSlot(EntityPlayer player, ItemStack stack);
	
	public static class SlotOutput extends Slot
	{
		public SlotOutput(IInventory inventory, int id, int x, int y) { super(inventory, id, x, y); }
		@Override public boolean func_75214_a(ItemStack stack) { return false; }
		
		@Override
		public boolean func_82869_a(EntityPlayer player)
		{
			if (this.field_75224_c instanceof IOutputSlot) return ((IOutputSlot)this.field_75224_c).canTakeFromOutputSlot(player);
			// An inventory without the interface puts no restriction on the check, so it answers
			// true.
			return true;
		}
		
		@Override
		public void func_82870_a(EntityPlayer player, ItemStack stack)
		{
			if (this.field_75224_c instanceof IOutputSlot) ((IOutputSlot)this.field_75224_c).onPickupFromOutputSlot(player, stack);
			// Runs after the inventory's callback, so that callback sees the picked-up stack
			// before func_75218_e is called.
			this.func_75218_e();
		}
	}
}
