/*
 * Resolves display names for player UUIDs and team ids, falling back to the id wrapped in tildes.
 * A server answers players from its own profile lookup and teams from TeamHelper. A client answers
 * from two expiring caches and two plain maps, and sends a sync packet to the server when it has
 * to look further. setPlayerName and setTeamName fill those maps and caches, so a name first shows
 * as the fallback and then as the real name once it has been stored.
 */
package dallelin.core.common;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

import dallelin.core.platform.Services;
import dallelin.core.self.network.PacketNameSyncPlayer;
import dallelin.core.self.network.PacketNameSyncTeam;
import dallelin.core.self.teams.TeamHelper;

public class NameCache
{
	/**
	 * What a player or team without a known name shows as: the id wrapped in tildes.
	 */
	public static final Function<String, String> FALLBACK = id -> "~" + id + "~";

	/**
	 * Entries expire 15 minutes after they are written, so lookups after that go back to the maps,
	 * the server or TeamHelper.
	 */
	private static final Cache<String, String> NAMECACHE = CacheBuilder.newBuilder().expireAfterWrite(15, TimeUnit.MINUTES).build();
	/**
	 * Team names kept for one minute. While an entry lives, client lookups for that team return it
	 * without sending another packet.
	 */
	private static final Cache<String, String> TEMPCACHE = CacheBuilder.newBuilder().expireAfterWrite(1, TimeUnit.MINUTES).build();
	/**
	 * These maps never expire; only the setters below write to them.
	 */
	private static final Map<UUID, String> PLAYERS = Maps.newHashMap();
	private static final Map<String, String> TEAMS = Maps.newHashMap();
	
	/**
	 * Any id that parses as a UUID is a player, and any other id is a team. An empty result falls
	 * back to the raw id.
	 */
	public static String getDisplayNameFor(String id)
	{
		UUID uuid = null;
		try { uuid = UUID.fromString(id); }
			catch (Exception e) {/**/}
		
		String name = (uuid != null) ? NameCache.getLastKnownUsername(uuid) : NameCache.getLastKnownTeamName(id);
		return !Strings.isNullOrEmpty(name) ? name : id;
	}
	
	public static String getLastKnownUsername(UUID uuid)
	{
		Preconditions.checkNotNull(uuid);
		
		// The server knows the names of the players who joined it
		MinecraftServer server = Services.NETWORK.getCurrentServer();
		Optional<GameProfile> profile = server != null ? server.method_3793().method_14512(uuid) : Optional.empty();
		if (profile.isPresent()) return Strings.nullToEmpty(profile.get().getName());
		
		String name = "";
		
		class_1657 player = clientPlayer();
		// Without a client player on a client-side level, nothing more is tried and the tilde
		// fallback is returned.
		if (player != null && player.method_37908().method_8608())
		{
			name = NAMECACHE.getIfPresent(uuid.toString());
			if (!Strings.isNullOrEmpty(name)) return name;
			
			if (PLAYERS.containsKey(uuid))
			{
				name = PLAYERS.get(uuid);
				NAMECACHE.put(uuid.toString(), name);
			}
			
			// Sent on every NAMECACHE miss, even when PLAYERS supplied a name. The name is null
			// when neither the cache nor the map knew one.
			Services.NETWORK.sendToServer(new PacketNameSyncPlayer(name, uuid));
		}
		
		return !Strings.isNullOrEmpty(name) ? name : FALLBACK.apply(uuid.toString());
	}
	
	public static String getLastKnownTeamName(String teamID)
	{
		return getLastKnownTeamName(teamID, false);
	}
	
	public static String getLastKnownTeamName(String teamID, boolean fromSyncPacket)
	{
		Preconditions.checkNotNull(teamID);
		
		String name = NAMECACHE.getIfPresent(teamID);
		if (!Strings.isNullOrEmpty(name)) return name;
		
		// A call made while handling a sync packet skips this branch, so resolving a name there
		// sends no further PacketNameSyncTeam.
		if (!fromSyncPacket)
		{
			class_1657 player = clientPlayer();
			if (player != null && player.method_37908().method_8608())
			{
				name = TEMPCACHE.getIfPresent(teamID);
				if (!Strings.isNullOrEmpty(name)) return name;
				
				if (TEAMS.containsKey(teamID)) name = TEAMS.get(teamID);
				Services.NETWORK.sendToServer(new PacketNameSyncTeam(name, teamID));
				
				name = !Strings.isNullOrEmpty(name) ? name : FALLBACK.apply(teamID);
				// The fallback is cached too, so unknown teams also wait a minute before the next
				// request.
				TEMPCACHE.put(teamID, name);
				return name;
			}
		}
		
		// Reached off the client, or when called from a sync packet. The result, fallback
		// included, is cached for 15 minutes.
		name = TeamHelper.getTeamDisplayName(teamID).getString();
		name = !Strings.isNullOrEmpty(name) ? name : FALLBACK.apply(teamID);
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
			// A name starting with "|" is temporary and loses the marker and its last two
			// characters, so "|Red!!" becomes "Red". Such a name needs at least three characters
			// or substring throws.
			if (!name.equals(TEAMS.get(teamId))) TEAMS.put(teamId, name.startsWith("|") ? name.substring(1, name.length() - 2) : name);
			
			if (name.startsWith("|")) // Temporary name
				TEMPCACHE.put(teamId, name.substring(1, name.length() - 2));
			else
				NAMECACHE.put(teamId, name);
		}
	}
	
	/**
	 * The player of this client; null on a server.
	 */
	private static class_1657 clientPlayer()
	{
		return DistExecutor.callWhenOn(EnvType.CLIENT, () -> () -> class_310.method_1551().field_1724);
	}
}
