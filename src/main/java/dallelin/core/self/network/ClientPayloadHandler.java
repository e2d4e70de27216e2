/*
 * Applies packets from the server to this client's copies of names, player configs and teams.
 * NetworkHandler binds each overload, through INSTANCE, as the client handler for one packet type.
 * A null or empty name is ignored, so the cache keeps its previous value.
 */
package dallelin.core.self.network;

import com.google.common.base.Strings;

import net.minecraft.class_1657;

import dallelin.core.common.NameCache;
import dallelin.core.common.PlayerConfigs;
import dallelin.core.network.PacketPlayerConfig;
import dallelin.core.self.teams.PacketTeamSync;
import dallelin.core.self.teams.PlayerTeam;

final class ClientPayloadHandler
{
static final ClientPayloadHandler INSTANCE = new ClientPayloadHandler();

void handle(PacketNameSyncPlayer packet, class_1657 player)
{
	if (!Strings.isNullOrEmpty(packet.displayName())) NameCache.setPlayerName(packet.uuid(), packet.displayName());
}

void handle(PacketNameSyncTeam packet, class_1657 player)
{
	if (!Strings.isNullOrEmpty(packet.displayName())) NameCache.setTeamName(packet.teamId(), packet.displayName());
}

void handle(PacketPlayerConfig packet, class_1657 player)
{
	PlayerConfigs.setServerControlled(packet.data().getLeft(), packet.data().getMiddle());
}

void handle(PacketTeamIdSync packet, class_1657 player)
{
	// Pairs ids[i] with names[i]. Creating with no leader registers the team without mapping any
	// player to it, and it replaces any team already stored under that ID.
	for (int index = 0; index < packet.names().length; index++) PlayerTeam.create(packet.ids()[index], null, packet.names()[index]);
}

void handle(PacketTeamSync data, class_1657 player)
{
	PlayerTeam.handleSyncPacket(data, player.method_5667());
}
}
