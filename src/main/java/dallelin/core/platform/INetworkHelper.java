package dallelin.core.platform;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public interface INetworkHelper
{
	void sendToServer(class_8710 packet);

	void sendToPlayer(class_8710 packet, class_3222 player);

	/**
	 * The running server of this side; null on a client that only plays on one.
	 */
	MinecraftServer getCurrentServer();

	default void sendToAll(class_8710 packet)
	{
		MinecraftServer server = this.getCurrentServer();
		if (server != null) server.method_3760().method_14571().forEach(player -> this.sendToPlayer(packet, player));
	}

	/**
	 * Players of the list who are not online are skipped.
	 */
	default void sendToIdList(class_8710 packet, List<UUID> players)
	{
		MinecraftServer server = this.getCurrentServer();
		if (server != null) players.forEach(uuid ->
		{
			class_3222 player = server.method_3760().method_14602(uuid);
			if (player != null) this.sendToPlayer(packet, player);
		});
	}
}
