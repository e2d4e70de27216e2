/*
 * Sends a team ID as a string and, on the client, records it as the local player's team in
 * FTBLib_Base; the server handler does nothing.
 */
package dallelin.core.internal.network;

import com.google.common.base.Strings;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;

import dallelin.core.common.network.PacketBase;
import dallelin.core.internal.modintegration.ftblib.FTBLib_Base;

public class PacketFTBMyTeam extends PacketBase
{
	private final String teamID;

	public PacketFTBMyTeam(String teamID)
	{
		this.teamID = teamID;
	}

	/**
	 * Uses PacketBase's string helper to match readString in readData; changing only one side
	 * would break decoding.
	 */
	public static void writeData(final PacketFTBMyTeam message, final PacketBuffer buf)
	{
		PacketBase.writeString(buf, message.teamID);
	}

	public static PacketFTBMyTeam readData(final PacketBuffer buf)
	{
		return new PacketFTBMyTeam(PacketBase.readString(buf));
	}

	@Override
	public void handleClientSide(final PlayerEntity player)
	{
		// A null or empty team ID means no team, which FTBLib_Base keeps as the empty ID.
		FTBLib_Base.INSTANCE.setMyTeam(Strings.nullToEmpty(this.teamID));
	}

	@Override
	public void handleServerSide(final PlayerEntity player)
	{
		;
	}
}
