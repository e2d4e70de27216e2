package dallelin.core.internal.modintegration.ftblib;

import net.minecraft.entity.player.PlayerEntity;

public class FTBLib_Base
{
	public static FTBLib_Base INSTANCE = new FTBLib_Base();

	String myTeam = "";

	/* DUMMY ACCESS */

	public String getPlayerTeamID(PlayerEntity player)
	{
		// Always an empty ID, whatever the player.
		return "";
	}

	public String getTeamName(String teamID)
	{
		// Echoes the ID back as the name.
		return teamID;
	}

	public void updateName(String teamID, String teamName)
	{
		// Keeps no names: getTeamName already gives the ID as the name.
	}

	public void setMyTeam(String teamID)
	{
		myTeam = teamID;
	}
}
