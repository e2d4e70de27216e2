package dallelin.core.self.teams;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

import dallelin.core.DalleLinCore;
import dallelin.core.common.NameCache;
import dallelin.core.platform.Services;
import dallelin.core.self.network.PacketNameSyncTeam;

public class TeamHelper
{
static final Map<String, PlayerTeam> TEAMS = new HashMap<>();
static final Map<UUID, PlayerTeam> PLAYER_TEAM = new HashMap<>();

// ========================================================================================================================================

public static Set<String> getTeams()
{
	return TEAMS.keySet();
}

public static boolean doesTeamExist(String id)
{
	return TEAMS.containsKey(id);
}

public static class_2561 getTeamDisplayName(String id)
{
	return doesTeamExist(id) ? TEAMS.get(id).getDisplayName() : class_2561.method_43470(NameCache.FALLBACK.apply(id));
}

public static PlayerTeam getTeam(String id)
{
	return TEAMS.get(id);
}

/**
 * Gets a player's team
 *
 * @param player    The player to lookup.
 * @return The team the player belongs to. Or null if they do not belong to one.
 */
public static PlayerTeam getTeam(class_1657 player)
{
	return getTeam(player.method_5667());
}

public static PlayerTeam getTeam(UUID player)
{
	return PLAYER_TEAM.getOrDefault(player, null);
}

/**
 * Deletes a team.
 *
 * @param id        The ID of the team.
 * @return The list of users who belonged to the team.
 */
static List<UUID> deleteTeam(String id)
{
	PlayerTeam team = TEAMS.get(id);
	if (team != null)
	{
		List<UUID> members = team.getMembers();
		members.forEach(PLAYER_TEAM::remove);
		TEAMS.remove(id);
		markDirty();
		Services.NETWORK.sendToIdList(new PacketTeamSync(team, null), members);
		syncDisplayName(id, NameCache.FALLBACK.apply(id));
		return members;
	}
	return Collections.emptyList();
}

static void syncDisplayName(String teamId, String display)
{
	NameCache.setTeamName(teamId, display);
	Services.NETWORK.sendToAll(new PacketNameSyncTeam(display, teamId));
}

// ========================================================================================================================================

private static final class_18.class_8645<TeamSaveData> SAVE_DATA_TYPE = new class_18.class_8645<>(TeamSaveData::new, TeamSaveData::load, null);
private static TeamSaveData SAVE_INSTANCE;

public static void load(MinecraftServer server, class_3218 world)
{
	// A world with no saved teams starts with none, not those of the world loaded before it
	PLAYER_TEAM.clear();
	TEAMS.clear();
	SAVE_INSTANCE = world.method_17983().method_17924(SAVE_DATA_TYPE, "shetiphiancore_teams");
}

/**
 * Save/Load Manager for world data.
 */
public static class TeamSaveData extends class_18
{
/**
 * Save Data
 */
@Override
public class_2487 method_75(class_2487 fileNBT, class_7225.class_7874 provider)
{
	DalleLinCore.LOGGER.debug("Saving Teams Data");

	TEAMS.forEach((teamId, team) -> fileNBT.method_10566(teamId, team.write(provider)));
	
	DalleLinCore.LOGGER.info("Teams Data Saved");
	return fileNBT;
}

/**
 * Load Data
 */
public static TeamSaveData load(class_2487 fileNBT, class_7225.class_7874 provider)
{
	DalleLinCore.LOGGER.debug("Loading Teams Data");

	PLAYER_TEAM.clear();
	TEAMS.clear();

	for (String teamId : fileNBT.method_10541())
	{
		if (fileNBT.method_10580(teamId) instanceof class_2487)
		{
			PlayerTeam team = PlayerTeam.load(teamId, fileNBT.method_10562(teamId), provider);
			TEAMS.put(teamId, team);
			team.getMembers().forEach(member -> PLAYER_TEAM.put(member, team));
		}
	}

	DalleLinCore.LOGGER.info("Teams Data Loaded");
	return new TeamSaveData();
}
}

public static void markDirty()
{
	// A client's copy of the teams is not saved
	if (SAVE_INSTANCE != null) SAVE_INSTANCE.method_80();
}
}
