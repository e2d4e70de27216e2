/*
 * Carries a team's display name with its team ID, encoded as two strings with displayName first.
 * The server handler reads only teamId and replies with a copy that holds the cached name, and the
 * client handler stores that name.
 */
package dallelin.core.self.network;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import dallelin.core.DalleLinCore;
import dallelin.core.network.PacketHelpers;

public record PacketNameSyncTeam(String displayName, String teamId) implements class_8710
{
public static final class_8710.class_9154<PacketNameSyncTeam> ID = new class_8710.class_9154(DalleLinCore.RESOURCE.apply("name_sync_team"));
public static final class_9139<class_9129, PacketNameSyncTeam> CODEC = class_9139.method_56435
(
	PacketHelpers.STRING_CODEC, PacketNameSyncTeam::displayName,
	PacketHelpers.STRING_CODEC, PacketNameSyncTeam::teamId,
	PacketNameSyncTeam::new
);

@Override
public class_8710.class_9154<PacketNameSyncTeam> method_56479()
{
	return ID;
}
}
