/*
 * Carries a player's display name and UUID, sending both as strings.
 */
package dallelin.core.internal.network;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import dallelin.core.common.network.PacketHelpers;

public record PacketNameSyncPlayer(String displayName, UUID uuid) implements CustomPacketPayload
{
	public static final ResourceLocation ID = new ResourceLocation("shetiphiancore", "name_sync_player");

	public PacketNameSyncPlayer(FriendlyByteBuf buffer)
	{
		// Fields are read in the order write emits them: the name first, then the UUID text. An
		// empty name arrives as "".
		this(PacketHelpers.readString(buffer), UUID.fromString(PacketHelpers.readString(buffer)));
	}

	public void write(FriendlyByteBuf buffer)
	{
		PacketHelpers.writeString(buffer, displayName);
		// The UUID is sent as its standard text form so that UUID.fromString can parse it back.
		PacketHelpers.writeString(buffer, uuid.toString());
	}

	@Override
	public ResourceLocation id()
	{
		return ID;
	}
}
