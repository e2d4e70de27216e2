/*
 * Imports FTB Teams data into the given NBT compound. When the team manager can be obtained, each
 * team with two or more members becomes an entry keyed by its string ID, holding its unstyled
 * display name, owner UUID and member UUID list. The base migration then runs. init makes this
 * class the shared INSTANCE.
 */
package dallelin.core.internal.modintegration.ftbteams;

import com.feed_the_beast.mods.ftbteams.api.FTBTeamsAPI;
import com.feed_the_beast.mods.ftbteams.api.TeamManager;
import com.mojang.authlib.GameProfile;

import java.util.Set;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;

import dallelin.core.DalleLinCore;

public class FTBTeams_Active extends FTBTeams_Base
{
	public static void init()
	{
		if (TeamManager.class != null) INSTANCE = new FTBTeams_Active();
	}

	@Override
	public void migrate(CompoundNBT nbt)
	{
		TeamManager manager = null;
		// Any exception leaves manager null, so no teams are imported and only the base migration
		// runs.
		try {manager = FTBTeamsAPI.INSTANCE.getManager();}
		catch (Exception e) {}

		if (manager != null) // only continue if FTBTeams was available
		{
			DalleLinCore.LOGGER.info("Importing FTB Teams (with 2 or more players)");
			manager.getServer();
			manager.getTeams().forEach((team) ->
			{
				Set<GameProfile> members = team.getMembers();
				if (members.size() > 1) // only import teams with more than 1 member
				{
					ITextComponent displayName = team.getName();
					if (displayName instanceof IFormattableTextComponent) ((IFormattableTextComponent)displayName).func_230530_a_(Style.field_240709_b_); // reset the name's style to empty
					CompoundNBT nbtTeam = new CompoundNBT();
					// The name is stored as serialized text-component JSON after its style was
					// cleared above.
					nbtTeam.func_74778_a("display_name", ITextComponent.Serializer.func_150696_a(displayName));
					nbtTeam.func_186854_a("leader", team.getOwner().getId());
					ListNBT nbtMembers = new ListNBT();
					members.forEach((member) ->
					{
						nbtMembers.add(NBTUtil.func_240626_a_(member.getId()));
					});
					nbtTeam.func_218657_a("members", nbtMembers);
					// A repeated string ID would overwrite the earlier team's entry.
					nbt.func_218657_a(team.getStringID(), nbtTeam);
				}
			});
		}

		super.migrate(nbt);
	}
}
