// Stand-in for Fabric API: the server's payload receivers, and sending payloads to players.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking
{
	private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	private ServerPlayNetworking() { }

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler)
	{
		return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
	}

	public static void send(class_3222 player, class_8710 payload)
	{
		player.field_13987.method_14364(PayloadTypeRegistry.playS2C().encode(payload, player.method_5682().method_30611()));
	}

	/** Called for each payload packet that reaches the server from a player. */
	@SuppressWarnings("unchecked")
	public static void receive(MinecraftServer server, class_3222 player, class_2540 packet)
	{
		class_8710 payload = PayloadTypeRegistry.playC2S().decode(packet, server.method_30611());
		if (payload == null) return;
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().comp_2242());
		if (handler != null) handler.receive(payload, new Context(server, player));
	}

	/** Handles one payload on the server. */
	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710>
	{
		void receive(T payload, Context context);
	}

	/** What a server receiver is called with. */
	public record Context(MinecraftServer server, class_3222 player)
	{
		public PacketSender responseSender()
		{
			return payload -> send(this.player, payload);
		}
	}
}
