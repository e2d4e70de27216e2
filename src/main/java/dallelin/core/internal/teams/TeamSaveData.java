/*
 * Holds player teams by team id, stored as one compound tag per team, and rebuilds the shared
 * member-to-team map in TeamHelper whenever data is read. load builds an instance from stored
 * tags. migrate, when nothing was read before, builds those tags from the server's scoreboard
 * teams and then reads them.
 */
package dallelin.core.internal.teams;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.scores.Scoreboard;

import dallelin.core.DalleLinCore;

public class TeamSaveData extends SavedData
{
	final Map<String,PlayerTeam> TEAMS = new HashMap<>();
	/**
	 * Set by read, so migrate acts at most once per instance and never after stored data was
	 * loaded.
	 */
	private boolean skipMigration = false;

	// Imports the vanilla scoreboard teams when no team data has been loaded yet
	void migrate(MinecraftServer server)
	{
		if (!skipMigration)
		{
			CompoundTag fileNBT = new CompoundTag();

			if (fileNBT.m_128431_().isEmpty())
			{
				DalleLinCore.LOGGER.info("Importing Scoreboard Teams");
				Scoreboard scoreboard = server.m_129896_();

				scoreboard.m_83491_().forEach(scorePlayerTeam ->
				{
					CompoundTag teamNBT = new CompoundTag();
					teamNBT.m_128359_("display_name", Component.Serializer.m_130703_(scorePlayerTeam.m_83364_()));
					ListTag memberNBT = new ListTag();

					scorePlayerTeam.m_6809_().forEach(playerName ->
					{
						Optional<GameProfile> profile = server.m_129927_().m_10996_(playerName);
						// A player name with no profile found is left out of the team.
						profile.ifPresent(gameProfile -> memberNBT.add(NbtUtils.m_129226_(gameProfile.getId())));
					});

					teamNBT.m_128365_("members", memberNBT);
					// Every imported member also becomes a manager.
					teamNBT.m_128365_("managers", memberNBT);
					fileNBT.m_128365_(scorePlayerTeam.m_5758_(), teamNBT);
				});
			}

			read(fileNBT);
			m_77762_();
		}
	}

	public void read(CompoundTag fileNBT)
	{
		skipMigration = true;
		// The static lookup is emptied first, so it reflects only this data; a player listed in
		// two teams maps to whichever is read last.
		TeamHelper.PLAYER_TEAM.clear();
		TEAMS.clear();

		for (String teamId : fileNBT.m_128431_())
		{
			// Entries that are not compound tags are skipped.
			if (fileNBT.m_128423_(teamId) instanceof CompoundTag)
			{
				PlayerTeam team = PlayerTeam.load(teamId, fileNBT.m_128469_(teamId));
				TEAMS.put(teamId, team);
				team.getMembers().forEach(member -> TeamHelper.PLAYER_TEAM.put(member, team));
			}
		}
	}

	@Override
	public CompoundTag m_7176_(CompoundTag fileNBT)
	{
		// Writes into the given tag, keyed by team id.
		TEAMS.forEach((teamId, team) -> fileNBT.m_128365_(teamId, team.write()));
		return fileNBT;
	}

	public static TeamSaveData load(CompoundTag fileNBT)
	{
		TeamSaveData saveData = new TeamSaveData();
		saveData.read(fileNBT);
		return saveData;
	}
}
