// Stand-in for Minecraft's PlayerManager: the players on the server and its operators.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3324
{
	private final MinecraftServer server;
	private final List<class_3222> players = new ArrayList<>();
	private final Set<UUID> operators = new HashSet<>();

	public class_3324(MinecraftServer server)
	{
		this.server = server;
	}

	public List<class_3222> method_14571()
	{
		return this.players;
	}

	public class_3222 method_14602(UUID uuid)
	{
		return this.players.stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null);
	}

	public class_3222 method_14566(String name)
	{
		return this.players.stream().filter(player -> player.method_7334().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public int method_14574()
	{
		return this.players.size();
	}

	public void method_14582(GameProfile profile)
	{
		// Only the set changes; the game also saves the operator list and resends the command
		// tree.
		this.operators.add(profile.getId());
	}

	public void method_14604(GameProfile profile)
	{
		this.operators.remove(profile.getId());
	}

	public boolean method_14569(GameProfile profile)
	{
		return this.operators.contains(profile.getId());
	}

	/** Operators have level 4, other players level 0. */
	public int getPermissionLevel(GameProfile profile)
	{
		// The game uses each operator's stored level, not a fixed 4.
		return this.method_14569(profile) ? 4 : 0;
	}

	public void method_43514(class_2561 message, boolean overlay)
	{
		this.server.method_43496(message);
		for (class_3222 player : this.players) player.method_7353(message, overlay);
	}
}
