// Stand-in for Minecraft's ServerPlayNetworkHandler: the server's end of a player's connection.
package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

public class class_3244
{
	private final MinecraftServer server;
	private final class_2535 connection;
	public class_3222 field_14140;

	public class_3244(MinecraftServer server, class_2535 connection, class_3222 player)
	{
		this.server = server;
		this.connection = connection;
		this.field_14140 = player;
		player.field_13987 = this;
		connection.setListener(this::onPacket);
	}

	public class_2535 method_48296()
	{
		return this.connection;
	}

	public void method_14364(class_2540 packet)
	{
		this.connection.method_10743(packet);
	}

	private void onPacket(class_2540 packet)
	{
		// Only custom payloads are handled; the game's handler also processes every other play
		// packet.
		if (packet.method_10816() == class_2535.CUSTOM_PAYLOAD) ServerPlayNetworking.receive(this.server, this.field_14140, packet);
	}
}
