/*
 * Sets the per-face indexes of a block entity's SidedWrapper from a block position and a byte
 * table. writeData and readData carry the position and then the byte array. The server handler
 * checks the input and the player's nearness to the block, writes one byte per Direction and then
 * syncs the tile. The client handler does nothing.
 */
package dallelin.core.internal.network;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

import dallelin.core.common.Function;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.core.common.network.PacketBase;

public class PacketSidedWrapper extends PacketBase
{
	private BlockPos posTile;
	private byte[] indexes;
	
	public PacketSidedWrapper(BlockPos posTile, byte[] indexes)
	{
		this.posTile = posTile;
		this.indexes = indexes;
	}
	
	public BlockPos posTile()
	{
		return posTile;
	}
	
	public byte[] indexes()
	{
		return indexes;
	}
	
	public static void writeData(PacketSidedWrapper packet, FriendlyByteBuf buffer)
	{
		buffer.m_130064_(packet.posTile);
		buffer.m_130087_(packet.indexes);
	}
	
	public static PacketSidedWrapper readData(FriendlyByteBuf buffer)
	{
		return new PacketSidedWrapper(buffer.m_130135_(), buffer.m_130052_());
	}
	
	@Override
	public void handleClientSide(Player player)
	{}
	
	@Override
	public void handleServerSide(Player player)
	{
		// The table needs an entry for each Direction, six in all; a longer array is accepted and
		// its extra bytes are ignored.
		if (posTile == null || indexes == null || indexes.length < Direction.values().length) return;
		// Distance is measured to the block's centre, hence +0.5 on each coordinate; a value above
		// 64 ends the handler.
		if (!player.m_20193_().m_46749_(posTile) || player.m_20275_(posTile.m_123341_() + 0.5D, posTile.m_123342_() + 0.5D, posTile.m_123343_() + 0.5D) > 64.0D) return;
		
		BlockEntity tileEntity = player.m_20193_().m_7702_(posTile);
		
		if (tileEntity instanceof ISidedWrapper)
		{
			ISidedWrapper.SidedWrapper sidedWrapper = ((ISidedWrapper) tileEntity).getSidedWrapper();
			
			for (Direction facing : Direction.values())
			{
				// Each face reads the byte at its own Direction index, for example the face at
				// index 2 takes indexes[2].
				sidedWrapper.setFaceIndex(facing, indexes[facing.m_122411_()]);
			}
			
			Function.syncTile(tileEntity); // Notify clients
		}
	}
}
