/*
 * Tells a client its rank in one team as a team ID, a display name and a status byte: 0 outside
 * the team, 1 member, 2 manager, 3 leader. On the client, a status above 0 adds the player at that
 * rank, and any other status drops the team.
 */
package dallelin.core.self.teams;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import dallelin.core.DalleLinCore;
import dallelin.core.network.PacketHelpers;

public record PacketTeamSync(String teamId, class_2561 teamName, Byte status) implements class_8710
{
public static final class_8710.class_9154<PacketTeamSync> ID = new class_8710.class_9154(DalleLinCore.RESOURCE.apply("team_sync"));
public static final class_9139<class_9129, PacketTeamSync> CODEC = class_9139.method_56436
(
	PacketHelpers.STRING_CODEC, PacketTeamSync::teamId,
	PacketHelpers.COMPONENT_CODEC, PacketTeamSync::teamName,
	class_9135.field_48548, PacketTeamSync::status,
	(teamId, teamName, status) -> new PacketTeamSync(teamId, teamName, status)
);

public PacketTeamSync(PlayerTeam team, class_1657 player)
{
	// A null team gives "$nil", an empty name and status -1. A null player also gives -1, which is
	// how deleteTeam tells each former member to drop the team.
	this(team == null ? "$nil" : team.getId(), team == null ? class_2561.method_43473() : team.getDisplayName(), team == null || player == null ? -1 : team.getPlayerStatus(player));
}

@Override
public class_8710.class_9154<PacketTeamSync> method_56479()
{
	return ID;
}
}
