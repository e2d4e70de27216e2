package dallelin.core.common;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.UsernameCache;

import dallelin.core.internal.Values;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.network.PacketNameSync;
import dallelin.core.internal.teams.TeamHelper;

public class NameHelper
{
	/**
	 * Stable names are kept 15 minutes, placeholder names 1 minute, so placeholders get
	 * re-requested sooner.
	 */
	private static final Cache<String, String> NAMECACHE = CacheBuilder.newBuilder().expireAfterWrite(15, TimeUnit.MINUTES).build();
	private static final Cache<String, String> TEMPCACHE = CacheBuilder.newBuilder().expireAfterWrite(1, TimeUnit.MINUTES).build();
	private static final Map<UUID, String> PLAYERS = Maps.newHashMap();
	private static final Map<String, String> TEAMS = Maps.newHashMap();
	
	/**
	 * Ids parsing as a UUID are treated as players, anything else as teams; the id itself is
	 * returned when no name is found.
	 */
	public static String getDisplayNameFor(String id)
	{
		UUID uuid = null;
		try { uuid = UUID.fromString(id); }
			catch (Exception e) {/**/}
		
		String name = (uuid != null) ? NameHelper.getLastKnownUsername(uuid) : NameHelper.getLastKnownTeamName(id);
		return !Strings.isNullOrEmpty(name) ? name : id;
	}
	
	public static String getLastKnownUsername(UUID uuid)
	{
		Preconditions.checkNotNull(uuid);
		
		if (UsernameCache.containsUUID(uuid)) return Strings.nullToEmpty(UsernameCache.getLastKnownUsername(uuid));
		
		String name = "";
		
		Player player = Values.CLIENT_PLAYER.get();
		if (player != null && player.m_9236_().m_5776_())
		{
			name = NAMECACHE.getIfPresent(uuid.toString());
			if (!Strings.isNullOrEmpty(name)) return name;
			
			if (PLAYERS.containsKey(uuid))
			{
				name = PLAYERS.get(uuid);
				NAMECACHE.put(uuid.toString(), name);
			}
			
			// On the client a sync request is sent on every cache miss, including the current
			// name, which may be empty.
			NetworkHandler.sendToServer(new PacketNameSync(uuid, name));
		}
		
		// The UUID string is the fallback when no name is known.
		return !Strings.isNullOrEmpty(name) ? name : uuid.toString();
	}
	
	public static String getLastKnownTeamName(String teamID)
	{
		return getLastKnownTeamName(teamID, false);
	}
	
	/**
	 * fromSyncPacket skips the client path so handling a sync does not send another request and
	 * reads the team helper directly.
	 */
	public static String getLastKnownTeamName(String teamID, boolean fromSyncPacket)
	{
		Preconditions.checkNotNull(teamID);
		
		String name = NAMECACHE.getIfPresent(teamID);
		if (!Strings.isNullOrEmpty(name)) return name;
		
		if (!fromSyncPacket)
		{
			Player player = Values.CLIENT_PLAYER.get();
			if (player != null && player.m_9236_().m_5776_())
			{
				name = TEMPCACHE.getIfPresent(teamID);
				if (!Strings.isNullOrEmpty(name)) return name;
				
				if (TEAMS.containsKey(teamID)) name = TEAMS.get(teamID);
				NetworkHandler.sendToServer(new PacketNameSync(teamID, name));
				
				// A team without a known name shows as the id wrapped in tildes.
				name = !Strings.isNullOrEmpty(name) ? name : ("~" + teamID + "~");
				TEMPCACHE.put(teamID, name);
				return name;
			}
		}
		
		name = TeamHelper.getTeamDisplayName(teamID).getString();
		name = !Strings.isNullOrEmpty(name) ? name : ("~" + teamID + "~");
		NAMECACHE.put(teamID, name);
		
		return name;
	}
	
	public static void setPlayerName(UUID uuid, String name)
	{
		if (uuid != null && !Strings.isNullOrEmpty(name) && !name.equals(PLAYERS.get(uuid))) PLAYERS.put(uuid, name);
	}
	
	public static void setTeamName(String teamId, String name)
	{
		if (!Strings.isNullOrEmpty(teamId) && !Strings.isNullOrEmpty(name))
		{
			if (!name.equals(TEAMS.get(teamId))) TEAMS.put(teamId, name);
			
			// The substring drops the leading marker and the last two characters before caching as
			// a short-lived name.
			if (name.startsWith("|")) // Temporary name
				TEMPCACHE.put(teamId, name.substring(1, name.length() - 2));
			else
				NAMECACHE.put(teamId, name);
		}
	}
}
