/*
 * Handles packets from clients on the server. Each handler defers its work to the context's work
 * handler and acts only when the context holds a player. Name requests compare the client's cached
 * name with the server's lookup and reply only when they differ. The other handlers change player
 * configs, a block entity's per-face indexes, or the held tool's mode.
 */
package dallelin.core.internal.network;

import com.google.common.base.Strings;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;

import dallelin.core.common.Function;
import dallelin.core.common.NameHelper;
import dallelin.core.common.PlayerConfigs;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.core.common.item.IToolMode;
import dallelin.core.common.network.PacketPlayerConfig;

class ServerPayloadHandler
{
	static final ServerPayloadHandler INSTANCE = new ServerPayloadHandler();

	void handle(PacketNameSyncPlayer message, PlayPayloadContext context)
	{
		if (message.uuid() == null) return; // a uuid is required to look up the name
		context.workHandler().submitAsync(() ->
			context.player().ifPresent(player ->
			{
				// The server's lookup decides the name, so a request that carries an empty name
				// always gets a reply.
				var name = NameHelper.getLastKnownUsername(message.uuid());

				if (!Strings.isNullOrEmpty(message.displayName()) && name.equalsIgnoreCase(message.displayName()))
					return; // client already has the current name

				// The correction is sent only to the player who asked.
				NetworkHandler.sendToPlayer(new PacketNameSyncPlayer(name, message.uuid()), (ServerPlayer)player);
			})
		);
	}

	void handle(PacketNameSyncTeam message, PlayPayloadContext context)
	{
		if (Strings.isNullOrEmpty(message.teamId())) return; // a team id is required to look up the name
		context.workHandler().submitAsync(() ->
			context.player().ifPresent(player ->
			{
				var name = NameHelper.getLastKnownTeamName(message.teamId(), true);

				if (!Strings.isNullOrEmpty(message.displayName()) && name.equalsIgnoreCase(message.displayName()))
					return; // client already has the current name

				NetworkHandler.sendToPlayer(new PacketNameSyncTeam(name, message.teamId()), (ServerPlayer)player);
			})
		);
	}

	void handle(PacketPlayerConfig message, PlayPayloadContext context)
	{
		context.workHandler().submitAsync(() ->
			context.player().ifPresent(player -> PlayerConfigs.setConfigs(player, message.identifier(), message.object()))
		);
	}

	void handle(PacketSidedWrapper message, PlayPayloadContext context)
	{
		context.workHandler().submitAsync(() ->
			context.player().ifPresent(player -> {
				var world = player.level();
				var pos = message.posTile();
				var indexes = message.indexes();
				// The array needs at least one entry per Direction, which is six in all. The block
				// must also be loaded and one the player may interact with.
				if (indexes == null || indexes.length < Direction.values().length || !world.isLoaded(pos) || !player.mayInteract(world, pos))
					return;
				// This is the squared distance from the block's centre, so 64 allows up to 8
				// blocks; a player 9 blocks away (81) is refused.
				if (player.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) > 64.0D)
					return;
				var tile = world.getBlockEntity(pos);
				if (tile instanceof ISidedWrapper wrapper)
				{
					var sided = wrapper.getSidedWrapper();
					for (var facing : Direction.values())
						sided.setFaceIndex(facing, indexes[facing.get3DDataValue()]);
					// This runs only after all six faces are set, and afterwards the changed tile
					// is passed to syncTile.
					wrapper.invalidateCaps();
					Function.syncTile(tile);
				}
			})
		);
	}

	void handle(PacketTool message, PlayPayloadContext context)
	{
		context.workHandler().submitAsync(() ->
			context.player().ifPresent(player -> {
				var tool = player.getMainHandItem();
				// Only a non-empty main-hand item that implements IToolMode changes mode, and the
				// packet's reverse flag is passed along.
				if (!tool.isEmpty() && (tool.getItem() instanceof IToolMode toolMode))
					toolMode.changeMode(player, tool, message.reverse());
			})
		);
	}
}
