/*
 * Carries a tile position and one byte per facing. On the server it writes those bytes as face
 * indexes into the tile's sided wrapper and then syncs the tile. The packet is accepted only when
 * the array is long enough and the tile position passes func_175667_e and lies within 64.0 of the
 * sender. Clients ignore it.
 */
package dallelin.core.internal;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import dallelin.core.common.Function;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.core.common.network.PacketBase;

public class PacketSidedWrapper extends PacketBase
{
	private BlockPos posTile;
	/**
	 * Read by each facing's func_176745_a; bytes beyond the number of facings are ignored.
	 */
	private byte[] indexes;

	public PacketSidedWrapper() { }

	public PacketSidedWrapper(BlockPos posTile, byte[] indexes)
	{
		this.posTile = posTile;
		this.indexes = indexes;
	}

	@Override
	public void toBytes(PacketBuffer buffer)
	{
		buffer.func_179255_a(posTile);
		buffer.func_179250_a(indexes);
	}

	@Override
	public void fromBytes(PacketBuffer buffer)
	{
		posTile = buffer.func_179259_c();
		indexes = buffer.func_179251_a();
	}

	@Override
	public void handleClientSide(EntityPlayer player) { }

	@Override
	public void handleServerSide(EntityPlayer player)
	{
		// Rejects a null or short array before the per-facing lookup below.
		if(indexes == null || indexes.length < EnumFacing.values().length) return;
		// Applies the same 64.0 distance limit to the block centre that PacketParticle uses.
		if(!player.func_130014_f_().func_175667_e(posTile) || player.func_70092_e(posTile.func_177958_n() + 0.5D, posTile.func_177956_o() + 0.5D, posTile.func_177952_p() + 0.5D) > 64.0D) return;

		TileEntity tile = player.func_130014_f_().func_175625_s(posTile);

		// A missing tile or one without ISidedWrapper makes the packet do nothing.
		if(tile instanceof ISidedWrapper)
		{
			ISidedWrapper.SidedWrapper wrapper = ((ISidedWrapper)tile).getSidedWrapper();

			for(EnumFacing dir : EnumFacing.values()) wrapper.setFaceIndex(dir, indexes[dir.func_176745_a()]);
			// Synced once, after every facing has been set.
			Function.syncTile(tile);
		}
	}

	public static class Handler implements IMessageHandler<PacketSidedWrapper, IMessage>
	{
		@Override
		public IMessage onMessage(PacketSidedWrapper packet, MessageContext ctx)
		{
			// Routes through NetworkHandler's inherited onMessage so handleServerSide is the
			// method that runs.
			NetworkHandler.onMessage(packet, ctx);
			return null;
		}
	}
}
