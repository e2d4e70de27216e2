package dallelin.core.platform;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public class FabricNetworkHelper implements INetworkHelper
{
	/**
	 * Set while a server runs on this side (PacketPipeline follows the server's start and stop).
	 */
	public static MinecraftServer ACTIVE_SERVER;

	@Override
	public void sendToServer(class_8710 packet)
	{
		ClientPlayNetworking.send(packet);
	}

	@Override
	public void sendToPlayer(class_8710 packet, class_3222 player)
	{
		ServerPlayNetworking.send(player, packet);
	}

	@Override
	public MinecraftServer getCurrentServer()
	{
		return ACTIVE_SERVER;
	}
}
