/*
 * Sends custom payloads through Forge event network channels looked up by payload type id.
 * registerPacket must run for a payload type before it is sent; sends for unregistered types are
 * dropped without error. Each send encodes the payload with its codec into a fresh registry-aware
 * buffer and sends that over the chosen connection. It also tracks a server override and a
 * client-ready flag.
 */
package dallelin.core.platform;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.EventNetworkChannel;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ForgeNetworkHelper implements INetworkHelper
{
	/**
	 * When set, this server takes priority over Forge's lifecycle lookup in getCurrentServer.
	 */
	public static MinecraftServer ACTIVE_SERVER;

	@SuppressWarnings("unchecked")
	@Override
	public void sendToServer(CustomPacketPayload packet)
	{
		// This uses the client's connection and the local player's registry access, so it needs a
		// connected client with a player present.
		PayloadConfig<? extends CustomPacketPayload> payloadConfig = CHANNELS.get(packet.type().id());
		if (payloadConfig != null)
		{
			var mc = Minecraft.getInstance();
			((PayloadConfig<CustomPacketPayload>) payloadConfig).send(packet, mc.getConnection().getConnection(), mc.player.registryAccess());
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void sendToPlayer(CustomPacketPayload packet, ServerPlayer player)
	{
		PayloadConfig<CustomPacketPayload> payloadConfig = (PayloadConfig<CustomPacketPayload>) CHANNELS.get(packet.type().id());
		if (payloadConfig != null) payloadConfig.send(packet, player.connection.getConnection(), player.server.registryAccess());
	}

	@Override
	public MinecraftServer getCurrentServer()
	{
		return ACTIVE_SERVER != null ? ACTIVE_SERVER : ServerLifecycleHooks.getCurrentServer();
	}

	public static <T extends CustomPacketPayload> void registerPacket(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, EventNetworkChannel channel)
	{
		CHANNELS.put(type.id(), new PayloadConfig<>(codec, channel));
	}

	/**
	 * Registering the same type id again replaces the earlier codec and channel.
	 */
	private static final Map<ResourceLocation, PayloadConfig<?>> CHANNELS = new HashMap<>();

	private static record PayloadConfig<T extends CustomPacketPayload>(StreamCodec<RegistryFriendlyByteBuf, T> codec, EventNetworkChannel channel)
	{
		@SuppressWarnings("unchecked")
		void send(CustomPacketPayload packet, Connection connection, RegistryAccess registryAccess)
		{
			// A new unpooled buffer is made per send, and the cast assumes the packet matches the
			// codec registered for its id.
			RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess);
			codec.encode(buffer, (T) packet);
			channel.send(buffer, connection);
		}
	}

	@Override
	public boolean isClientReady()
	{
		return clientReady;
	}

	@Override
	public void setClientReady(boolean ready)
	{
		clientReady = ready;
	}

	/**
	 * Instance field, so each helper instance has its own ready state, starting false.
	 */
	boolean clientReady = false;
}
