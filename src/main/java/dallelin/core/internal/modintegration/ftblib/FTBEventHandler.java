/*
 * Keeps each client told of its own player's team by sending that player a PacketFTBMyTeam on
 * login, on joining a team and on leaving one, where null means no team.
 */
package dallelin.core.internal.modintegration.ftblib;

import com.feed_the_beast.ftbl.api.IForgePlayer;
import com.feed_the_beast.ftbl.api.IForgeTeam;
import com.feed_the_beast.ftbl.api.player.ForgePlayerLoggedInEvent;
import com.feed_the_beast.ftbl.api.team.ForgeTeamPlayerJoinedEvent;
import com.feed_the_beast.ftbl.api.team.ForgeTeamPlayerLeftEvent;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.network.PacketFTBMyTeam;

public class FTBEventHandler
{
	@SubscribeEvent
	public void forgePlayerLoggedIn(ForgePlayerLoggedInEvent event)
	{
		IForgePlayer player = event.getPlayer();
		IForgeTeam team = player.getTeam();
		// A player with no team sends null instead of the team's func_176610_l value, so the
		// client can clear any stale team.
		NetworkHandler.sendToPlayer(new PacketFTBMyTeam(team != null ? team.func_176610_l() : null), player.getPlayer());
	}

	@SubscribeEvent
	public void forgeTeamPlayerJoined(ForgeTeamPlayerJoinedEvent event)
	{
		IForgePlayer player = event.getPlayer();
		IForgeTeam team = event.getTeam();
		// The team comes from the event, not from the player.
		NetworkHandler.sendToPlayer(new PacketFTBMyTeam(team != null ? team.func_176610_l() : null), player.getPlayer());
	}

	@SubscribeEvent
	public void forgeTeamPlayerLeft(ForgeTeamPlayerLeftEvent event)
	{
		IForgePlayer player = event.getPlayer();
		// Leaving always sends null, without looking up any team.
		NetworkHandler.sendToPlayer(new PacketFTBMyTeam(null), player.getPlayer());
	}
}
