/*
 * Handles packets from clients on the server. It answers name lookups, stores a player's own
 * config, reassigns a container's side groups and changes the mode of the held tool. Replies are
 * sent by casting the sender to class_3222.
 */
package dallelin.core.self.network;

import com.google.common.base.Strings;

import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_3222;

import dallelin.core.common.Helpers;
import dallelin.core.common.NameCache;
import dallelin.core.common.PlayerConfigs;
import dallelin.core.common.inventory.AssignableWorldlyContainer;
import dallelin.core.common.item.IToolMode;
import dallelin.core.network.PacketPlayerConfig;
import dallelin.core.platform.Services;

final class ServerPayloadHandler
{
static final ServerPayloadHandler INSTANCE = new ServerPayloadHandler();

void handle(PacketNameSyncPlayer packet, class_1657 player)
{
	UUID uuid = packet.uuid();
	if (uuid != null)
	{
		String name = NameCache.getLastKnownUsername(uuid);
		// The cache returns the fallback string when it does not know a name. In that case no
		// reply is sent, and the client keeps what it had.
		if (!name.equals(NameCache.FALLBACK.apply(uuid.toString()))) Services.NETWORK.sendToPlayer(new PacketNameSyncPlayer(name, uuid), (class_3222)player);
	}
}

void handle(PacketNameSyncTeam packet, class_1657 player)
{
	String teamId = packet.teamId();
	if (!Strings.isNullOrEmpty(teamId))
	{
		String name = NameCache.getLastKnownTeamName(teamId);
		if (!name.equals(NameCache.FALLBACK.apply(teamId))) Services.NETWORK.sendToPlayer(new PacketNameSyncTeam(name, teamId), (class_3222)player);
	}
}

void handle(PacketPlayerConfig packet, class_1657 player)
{
	PlayerConfigs.setPlayerControlled(player, packet.data().getLeft(), packet.data().getMiddle());
}

void handle(PacketSidedWrapper packet, class_1657 player)
{
	byte[] indexes = packet.indexes();
	// An array with fewer bytes than class_2350 has values would run out of bounds in the loop
	// below. Any extra bytes are ignored.
	if (indexes == null || indexes.length < class_2350.values().length) return;
	// Only a block within the player's reach, so a far position loads no chunk
	if (player.method_5649(packet.posTile().method_10263() + 0.5D, packet.posTile().method_10264() + 0.5D, packet.posTile().method_10260() + 0.5D) > 64.0D) return;
	class_2586 tile = player.method_37908().method_8321(packet.posTile());
	// The container's method_5443 must accept the player before any side changes.
	if (tile instanceof AssignableWorldlyContainer && ((AssignableWorldlyContainer) tile).method_5443(player))
	{
		AssignableWorldlyContainer container = (AssignableWorldlyContainer) tile;
		for (class_2350 facing : class_2350.values()) container.setSideGroup(facing, indexes[facing.method_10146()]);
		// Called once, after every side is set, so it sees the whole new layout.
		container.onGroupsChanged();
		Helpers.syncTile(tile);
	}
}

void handle(PacketTool packet, class_1657 player)
{
	class_1799 stack = player.method_6047();
	// Only the main-hand item is checked, and an empty stack changes nothing.
	if (!stack.method_7960() && stack.method_7909() instanceof IToolMode)
	{
		((IToolMode) stack.method_7909()).changeMode(player, stack, packet.reverse());
	}
}
}
