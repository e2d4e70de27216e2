/*
 * Carries a team's display name and team id, sending both as strings through PacketHelpers.
 */
package dallelin.core.internal.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import dallelin.core.common.network.PacketHelpers;

public record PacketNameSyncTeam(String displayName, String teamId) implements CustomPacketPayload
{
	public static final ResourceLocation ID = new ResourceLocation("shetiphiancore", "name_sync_team");

	public PacketNameSyncTeam(FriendlyByteBuf buffer)
	{
		// The order must match write, with the display name first and then the team id; a null or
		// empty value on either side reads back as "".
		this(PacketHelpers.readString(buffer), PacketHelpers.readString(buffer));
	}

	public void write(FriendlyByteBuf buffer)
	{
		PacketHelpers.writeString(buffer, displayName);
		PacketHelpers.writeString(buffer, teamId);
	}

	@Override
	public ResourceLocation id()
	{
		return ID;
	}
}
