/*
 * Applies name and team data that reaches the client, handing each packet's work to the context's
 * work handler instead of doing it on the receiving thread.
 */
package dallelin.core.internal.network;

import com.google.common.base.Strings;

import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;

import dallelin.core.common.NameHelper;
import dallelin.core.internal.teams.PlayerTeam;

class ClientPayloadHandler
{
	static final ClientPayloadHandler INSTANCE = new ClientPayloadHandler();

	void handle(PacketNameSyncPlayer message, PlayPayloadContext context)
	{
		context.workHandler().submitAsync(() ->
		{
			// An empty name is skipped so it never replaces a name already stored.
			if (!Strings.isNullOrEmpty(message.displayName()))
				NameHelper.setPlayerName(message.uuid(), message.displayName());
		});
	}

	void handle(PacketNameSyncTeam message, PlayPayloadContext context)
	{
		context.workHandler().submitAsync(() ->
		{
			if (!Strings.isNullOrEmpty(message.displayName()))
				NameHelper.setTeamName(message.teamId(), message.displayName());
		});
	}

	void handle(PacketTeamIdSync message, PlayPayloadContext context)
	{
		context.workHandler().submitAsync(() ->
		{
			var tag = message.teams();
			// Each key in the tag is a team id, and its string value is the JSON form of a chat
			// component; one team is created per key.
			tag.getAllKeys().forEach(id -> PlayerTeam.create(id, null, Component.Serializer.fromJson(tag.getString(id))));
		});
	}
}
