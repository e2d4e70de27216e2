/*
 * Sends the client a list of teams as two parallel arrays, with ids[i] paired with names[i]. The
 * client registers each pair as a team.
 */
package dallelin.core.self.network;

import java.util.Set;

import net.minecraft.class_2561;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import dallelin.core.DalleLinCore;
import dallelin.core.network.PacketHelpers;
import dallelin.core.self.teams.TeamHelper;

public record PacketTeamIdSync(String[] ids, class_2561[] names) implements class_8710
{
public static final class_8710.class_9154<PacketTeamIdSync> ID = new class_8710.class_9154(DalleLinCore.RESOURCE.apply("team_ids"));
public static final class_9139<class_9129, PacketTeamIdSync> CODEC = class_9139.method_56435
(
	PacketHelpers.STRINGS_CODEC, PacketTeamIdSync::ids,
	PacketHelpers.COMPONENTS_CODEC, PacketTeamIdSync::names,
	PacketTeamIdSync::new
);

@Override
public class_8710.class_9154<PacketTeamIdSync> method_56479()
{
	return ID;
}

/**
 * Both arrays are filled in the set's iteration order, so the pairs stay aligned. An ID with no
 * team gets the NameCache fallback name, and an empty set yields two empty arrays.
 */
public static PacketTeamIdSync of(Set<String> teamIds)
{
	String[] ids = new String[teamIds.size()];
	class_2561[] names = new class_2561[teamIds.size()];

	int index = 0;

	for (String id : teamIds)
	{
		ids[index] = id;
		names[index] = TeamHelper.getTeamDisplayName(id);
		index++;
	}

	return new PacketTeamIdSync(ids, names);
}
}
