/*
 * Adds a LockCode to TileEntityBase, stored through the final _Extended hooks, so it is saved and
 * loaded with the tile but never put in the update packet. The lock counts as set only when the
 * code is non-null and its func_180160_a check is false. The display name is plain text when
 * func_145818_k_ holds, and a translation component otherwise.
 */
package dallelin.core.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.ILockableContainer;
import net.minecraft.world.IWorldNameable;
import net.minecraft.world.LockCode;

@SuppressWarnings("unused")
public abstract class TileEntityLockableBase extends TileEntityBase implements IWorldNameable, ILockableContainer
{
	private LockCode code = LockCode.field_180162_a;
	
	@Override
	public final void buildNBT_Extended(NBTTagCompound nbt)
	{
		// A null code, which func_174892_a can set, writes nothing to the tag.
		if (code != null) code.func_180157_a(nbt);
	}
	
	@Override
	public final void processNBT_Extended(NBTTagCompound nbt) { code = LockCode.func_180158_b(nbt); }
	
	@Override
	public boolean func_174893_q_() { return code != null && !code.func_180160_a(); }
	
	@Override
	public LockCode func_174891_i() { return code; }
	
	@Override
	public void func_174892_a(LockCode code) { this.code = code; }
	
	@Override
	public IChatComponent func_145748_c_() { return this.func_145818_k_() ? new ChatComponentText(this.func_70005_c_()) : new ChatComponentTranslation(this.func_70005_c_(), new Object[0]); }
	
	@Override
	public Container func_174876_a(InventoryPlayer invPlayer, EntityPlayer player) { return null; }
	
	@Override
	public String func_174875_k() { return ""; }
}
