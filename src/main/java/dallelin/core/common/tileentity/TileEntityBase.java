/*
 * Routes block-entity NBT through paired build and process hooks, so subclasses write shared data
 * once and add save-only or sync-only fields separately. Saving calls buildNBT, then the extended
 * hook, then the save-only hook. The update tag calls the same first two, then the sync-only hook,
 * and marks itself with a sync_packet flag. Loading reads that flag to pick the matching process
 * hook, while a received data packet is always treated as sync data. The load and packet handlers
 * are final, so subclasses change behaviour only through the hooks.
 */
package dallelin.core.common.tileentity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TileEntityBase extends BlockEntity
{
	protected TileEntityBase(final BlockEntityType<?> tileEntityTypeIn, final BlockPos pos, final BlockState state)
	{
		super(tileEntityTypeIn, pos, state);
	}

	protected abstract void buildNBT(final CompoundTag nbtTag);

	protected abstract void processNBT(final CompoundTag nbtTag);

	// Only called if writing to disk
	protected void buildNBT_SaveOnly(final CompoundTag nbtTag)
	{}

	// Only called if reading saved data
	protected void processNBT_SaveOnly(final CompoundTag nbtTag)
	{}

	// Only called if writing sync data (server to client sync)
	protected void buildNBT_SyncOnly(final CompoundTag nbtTag)
	{}

	// Only called if reading sync data (server to client sync)
	protected void processNBT_SyncOnly(final CompoundTag nbtTag)
	{}

	// Called always
	protected void buildNBT_Extended(final CompoundTag nbtTag)
	{}

	// Called always
	protected void processNBT_Extended(final CompoundTag nbtTag)
	{}

	@Override
	public void m_183515_(final CompoundTag nbtTag) // saveAdditional
	{
		super.m_183515_(nbtTag);
		buildNBT(nbtTag);
		buildNBT_Extended(nbtTag);
		buildNBT_SaveOnly(nbtTag);
	}

	@Override
	public final void m_142466_(final CompoundTag nbtTag) // load
	{
		super.m_142466_(nbtTag);
		processNBT(nbtTag);
		processNBT_Extended(nbtTag);

		// A tag built by m_5995_ carries the flag set there, so it is processed as sync data. A
		// saved tag has no flag and is treated as save data.
		if (nbtTag.m_128471_("sync_packet"))
			processNBT_SyncOnly(nbtTag);
		else
			processNBT_SaveOnly(nbtTag);
	}

	@Nonnull
	@Override
	public CompoundTag m_5995_() //getUpdateTag
	{
		CompoundTag nbtTag = super.m_5995_();
		buildNBT(nbtTag);
		buildNBT_Extended(nbtTag);
		buildNBT_SyncOnly(nbtTag);
		// Written after every hook, so this value wins even if a hook wrote the same key.
		nbtTag.m_128379_("sync_packet", true);
		return nbtTag;
	}

	@Nullable
	public ClientboundBlockEntityDataPacket getUpdatePacket()
	{
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public final void onDataPacket(final Connection net, final ClientboundBlockEntityDataPacket pkt)
	{
		// There is no flag check here, so the packet path always runs the sync-only hook.
		CompoundTag nbtTag = pkt.m_131708_();
		processNBT(nbtTag);
		processNBT_Extended(nbtTag);
		processNBT_SyncOnly(nbtTag);

		if (f_58857_ != null)
		{
			try
			{
				// Passes the current state as both old and new, with flag 3. Any exception is
				// dropped, so the data already processed stays applied.
				f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
			}
			catch (Exception ex)
			{}
		}
	}

	@Nullable
	@Override
	public Packet m_58483_()
	{
		// Delegates so that a subclass overriding getUpdatePacket changes the packet sent.
		return getUpdatePacket();
	}
}
