/*
 * Registers each custom packet with its ID, its codec, a client handler and a server handler. A
 * null handler leaves that side without one: PacketSidedWrapper and PacketTool are handled only on
 * the server, and PacketTeamIdSync and PacketTeamSync only on the client.
 */
package dallelin.core.self.network;

import dallelin.core.network.PacketPipeline;
import dallelin.core.network.PacketPlayerConfig;
import dallelin.core.self.teams.PacketTeamSync;

public final class NetworkHandler extends PacketPipeline
{
public static void initialise()
{
	// The name packets go both ways: the server handler reads the UUID and answers with the name
	// it has cached.
	register(PacketNameSyncPlayer.ID, PacketNameSyncPlayer.CODEC, ClientPayloadHandler.INSTANCE::handle, ServerPayloadHandler.INSTANCE::handle);
	register(PacketNameSyncTeam.ID, PacketNameSyncTeam.CODEC, ClientPayloadHandler.INSTANCE::handle, ServerPayloadHandler.INSTANCE::handle);
	register(PacketPlayerConfig.ID, PacketPlayerConfig.CODEC, ClientPayloadHandler.INSTANCE::handle, ServerPayloadHandler.INSTANCE::handle);
	register(PacketSidedWrapper.ID, PacketSidedWrapper.CODEC, null, ServerPayloadHandler.INSTANCE::handle);
	register(PacketTeamIdSync.ID, PacketTeamIdSync.CODEC, ClientPayloadHandler.INSTANCE::handle, null);
	register(PacketTeamSync.ID, PacketTeamSync.CODEC, ClientPayloadHandler.INSTANCE::handle, null);
	register(PacketTool.ID, PacketTool.CODEC, null, ServerPayloadHandler.INSTANCE::handle);
}
}
