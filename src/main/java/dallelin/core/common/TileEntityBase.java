/*
 * Tile entity base that splits NBT work into hooks. buildNBT and processNBT hold data used both on
 * disk and in sync packets. The _SaveOnly pair is used only for saving and loading, the _SyncOnly
 * pair only for the update packet, and the _Extended pair only on disk. The save, load, packet and
 * packet-receive methods are final, so subclasses change behaviour only through these hooks.
 */
package dallelin.core.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

@SuppressWarnings("unused")
public abstract class TileEntityBase extends TileEntity
{
	protected abstract void buildNBT(NBTTagCompound nbt);
	
	protected abstract void processNBT(NBTTagCompound nbt);
	
	protected void buildNBT_SaveOnly(NBTTagCompound nbt) { }
	protected void processNBT_SaveOnly(NBTTagCompound nbt) { }
	
	protected void buildNBT_SyncOnly(NBTTagCompound nbt) { }
	protected void processNBT_SyncOnly(NBTTagCompound nbt) { }
	
	@Override
	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState)
	{
		// The tile entity is kept only when the block, its hasTileEntity answer and the tile class
		// all stay the same. Any other state change replaces it.
		if (oldState.func_177230_c() != newState.func_177230_c()) return true;
		
		if (oldState.func_177230_c().hasTileEntity(oldState) != newState.func_177230_c().hasTileEntity(newState)) return true;
		
		// Throwaway tile entities are built just to compare their classes; a null from either side
		// forces a refresh.
		TileEntity oldTE = oldState.func_177230_c().createTileEntity(world, oldState);
		TileEntity newTE = newState.func_177230_c().createTileEntity(world, newState);
		
		return (oldTE == null || newTE == null || oldTE.getClass() != newTE.getClass());
	}
	
	protected void buildNBT_Extended(NBTTagCompound nbt) { }
	protected void processNBT_Extended(NBTTagCompound nbt) { }
	
	@Override
	public final void func_145841_b(NBTTagCompound nbt)
	{
		// Writes superclass data first, then the extended, save-only and shared hooks; loading
		// reads in the same order.
		super.func_145841_b(nbt);
		this.buildNBT_Extended(nbt);
		this.buildNBT_SaveOnly(nbt);
		this.buildNBT(nbt);
	}

	@Override
	public final void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		this.processNBT_Extended(nbt);
		this.processNBT_SaveOnly(nbt);
		this.processNBT(nbt);
	}
	
	@Override
	public final Packet func_145844_m()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		this.buildNBT(nbt);
		this.buildNBT_SyncOnly(nbt);
		// The packet carries only the shared and sync-only data, never the save-only or extended
		// parts.
		return new S35PacketUpdateTileEntity(field_174879_c, 1, nbt);
	}
	
	@Override
	public final void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		NBTTagCompound nbt = pkt.func_148857_g();
		this.processNBT(nbt);
		this.processNBT_SyncOnly(nbt);
		// After applying the packet, the block position is passed to the world's func_175689_h.
		this.func_145831_w().func_175689_h(field_174879_c);
	}
}
