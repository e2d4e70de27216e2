package dallelin.core.self.teams;

import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

import dallelin.core.common.NameCache;
import dallelin.core.platform.Services;

public final class PlayerTeam
{
private final String id;
private class_2561 displayName;

@Nullable
private UUID leader;
private final Set<UUID> managers = new HashSet<>();
private final Set<UUID> members = new HashSet<>();

// ========================================================================================================================================

/**
 * Creates a new team in the system. Team IDs must be unique.
 *
 * @param id          The ID of the team.
 * @param leader      The leader of the team. May be null.
 * @param displayName The display name of the team.
 * @return The new team.
 */
public static PlayerTeam create(String id, class_1657 leader, class_2561 displayName)
{
	UUID uuid = leader != null ? leader.method_5667() : null;

	PlayerTeam team = new PlayerTeam(id, uuid, displayName);
	TeamHelper.TEAMS.put(id, team);

	if (leader != null)
	{
		TeamHelper.PLAYER_TEAM.put(uuid, team);
		team.syncChanges(leader);
	}

	TeamHelper.markDirty();
	return team;
}

public String getId()
{
	return this.id;
}

public class_2561 getDisplayName()
{
	return this.displayName;
}

public List<UUID> getMembers()
{
	return ImmutableList.copyOf(this.members);
}

public boolean isManager(UUID player)
{
	return this.managers.contains(player);
}

public List<UUID> getManagers()
{
	return ImmutableList.copyOf(this.managers);
}

// ========================================================================================================================================

private PlayerTeam(String id, UUID leader, class_2561 displayName)
{
	this.id = id;
	this.displayName = displayName != null ? displayName : class_2561.method_43470(id);

	if (leader != null)
	{
		this.leader = leader;
		this.managers.add(leader);
		this.members.add(leader);
	}

	// Keep the name cache in step with the team name
	NameCache.setTeamName(this.id, this.displayName.getString());
}

@Nullable
UUID getLeader()
{
	return this.leader;
}

boolean changeDisplayName(class_2561 displayName)
{
	displayName = displayName != null ? displayName : class_2561.method_43470(this.id);
	if (!this.displayName.equals(displayName))
	{
		this.displayName = displayName;
		TeamHelper.markDirty();
		TeamHelper.syncDisplayName(this.id, this.displayName.getString());
		return true;
	}
	return false;
}

void add(class_1657 player)
{
	UUID uuid = player.method_5667();
	this.members.add(uuid);
	TeamHelper.PLAYER_TEAM.put(uuid, this);
	TeamHelper.markDirty();
	this.syncChanges(player);
}

/**
 * Leave the team. The team leader can not leave.
 *
 * @param player    The player that leaves the team.
 */
void leave(class_1657 player)
{
	UUID uuid = player.method_5667();
	if (!uuid.equals(this.leader))
	{
		this.managers.remove(uuid);
		this.members.remove(uuid);
		TeamHelper.PLAYER_TEAM.remove(uuid);
		TeamHelper.markDirty();
	}
	this.syncChanges(player);
}

/**
 * Remove a player from the team.
 *
 * @param player    The player that is kicked from the team.
 */
void kick(class_1657 player)
{
	UUID uuid = player.method_5667();

	if (uuid.equals(this.leader)) this.leader = null;
	this.managers.remove(uuid);
	this.members.remove(uuid);
	TeamHelper.PLAYER_TEAM.remove(uuid);
	TeamHelper.markDirty();
	this.syncChanges(player);
}

/**
 * Promotes a player to management.
 *
 * @param player    The player to promote.
 * @return True if the promotion is successful.
 */
boolean promote(class_1657 player)
{
	UUID uuid = player.method_5667();
	if (!this.managers.contains(uuid))
	{
		this.managers.add(uuid);
		this.members.add(uuid);
		TeamHelper.markDirty();
		this.syncChanges(player);
		return true;
	}
	return false;
}

/**
 * Demotes a player from management. The team leader can not be demoted.
 *
 * @param player    The player to demote.
 * @return True if the demotion is successful.
 */
boolean demote(class_1657 player)
{
	UUID uuid = player.method_5667();
	if (!uuid.equals(this.leader) && this.managers.contains(uuid))
	{
		this.managers.remove(uuid);
		TeamHelper.markDirty();
		this.syncChanges(player);
		return true;
	}
	return false;
}

/**
 * Transfers the team's ownership to another player.
 *
 * @param player    The next owner of this team.
 * @return True if the transfer is successful.
 */
boolean transfer(class_1657 player)
{
	UUID uuid = player.method_5667();
	if (!uuid.equals(this.leader))
	{
		this.leader = uuid;
		this.managers.add(uuid);
		this.members.add(uuid);
		TeamHelper.PLAYER_TEAM.put(uuid, this);
		TeamHelper.markDirty();
		this.syncChanges(player);
		return true;
	}
	return false;
}

private void syncChanges(class_1657 player)
{
	if (player instanceof class_3222) Services.NETWORK.sendToPlayer(new PacketTeamSync(this, player), (class_3222) player);
}

byte getPlayerStatus(class_1657 player)
{
	UUID uuid = player.method_5667();
	return (byte) (!this.members.contains(uuid) ? 0 : uuid.equals(this.leader) ? 3 : this.managers.contains(uuid) ? 2 : 1);
}

// ========================================================================================================================================

static PlayerTeam load(String teamId, class_2487 nbt, class_7225.class_7874 provider)
{
	UUID leader = null;
	try
	{
		leader = nbt.method_10573("leader", 11) ? nbt.method_25926("leader") : null;
	}
	catch (Exception e) {}

	class_2561 displayName = null;
	try
	{
		displayName = nbt.method_10573("display_name", 8) ? class_2561.class_2562.method_10877(nbt.method_10558("display_name"), provider) : null;
	}
	catch (Exception e) {}

	PlayerTeam team = new PlayerTeam(teamId, leader, displayName);

	if (nbt.method_10573("members", 9)) nbt.method_10554("members", 11).forEach(tag ->
	{
		try
		{
			team.members.add(class_2512.method_25930(tag));
		}
		catch (Exception e) {}
	});

	if (nbt.method_10573("managers", 9)) nbt.method_10554("managers", 11).forEach(tag ->
	{
		try
		{
			team.managers.add(class_2512.method_25930(tag));
		}
		catch (Exception e) {}
	});

	return team;
}

class_2487 write(class_7225.class_7874 provider)
{
	class_2487 nbt = new class_2487();
	nbt.method_10582("display_name", class_2561.class_2562.method_10867(this.displayName, provider));
	if (this.leader != null) nbt.method_25927("leader", this.leader);
	class_2499 memberNBT = new class_2499();
	this.members.forEach(player ->
	{
		try
		{
			memberNBT.add(class_2512.method_25929(player));
		}
		catch (Exception e) {}
	});
	nbt.method_10566("members", memberNBT);
	class_2499 managerNBT = new class_2499();
	this.managers.forEach(player ->
	{
		try
		{
			managerNBT.add(class_2512.method_25929(player));
		}
		catch (Exception e) {}
	});
	nbt.method_10566("managers", managerNBT);
	return nbt;
}

// ========================================================================================================================================

public static void handleSyncPacket(PacketTeamSync data, UUID uuid)
{
	if (data.status() > 0)
	{
		PlayerTeam team = TeamHelper.getTeam(data.teamId());
		if (team == null) team = PlayerTeam.create(data.teamId(), null, data.teamName());
		team.setClientSidePlayerStatus(data.status(), uuid);
	}
	else
	{
		PlayerTeam team = TeamHelper.PLAYER_TEAM.get(uuid);

		if (data.teamId().equals("$nil") || (team != null && data.teamId().equals(team.getId())))
		{
			TeamHelper.PLAYER_TEAM.remove(uuid);
		}

		TeamHelper.TEAMS.remove(data.teamId());
	}

}

private void setClientSidePlayerStatus(byte status, UUID uuid)
{
	if (status > 0)
	{
		// The status replaces the rank this client knew, so a demotion lowers it
		if (uuid.equals(this.leader)) this.leader = null;
		this.managers.remove(uuid);
		// Falls through: a leader is also a manager, and a manager is also a member
		switch (status)
		{
			case 3:
				this.leader = uuid;
			case 2:
				this.managers.add(uuid);
			case 1:
				this.members.add(uuid);
			default:
				break;
		}
		TeamHelper.PLAYER_TEAM.put(uuid, this);
	}
}
}
