// Stand-in for Fabric API: the client's payload receivers, and sending payloads to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking
{
	private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	private ClientPlayNetworking() { }

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler)
	{
		// This stub does not check that the payload type is registered; Fabric API throws for an
		// unregistered type.
		return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
	}

	public static void send(class_8710 payload)
	{
		class_310 client = class_310.method_1551();
		class_634 handler = client.method_1562();
		if (handler == null) throw new IllegalStateException("Cannot send packets when not in game!");
		handler.method_52787(PayloadTypeRegistry.playC2S().encode(payload, client.field_1687.method_30349()));
	}

	/** Called for each payload packet that reaches this client. */
	@SuppressWarnings("unchecked")
	public static void receive(class_310 client, class_2540 packet)
	{
		class_8710 payload = PayloadTypeRegistry.playS2C().decode(packet, client.field_1687.method_30349());
		if (payload == null) return;
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().comp_2242());
		if (handler != null) handler.receive(payload, new Context(client, client.field_1724));
	}

	/** Handles one payload on the client. */
	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710>
	{
		void receive(T payload, Context context);
	}

	/** What a client receiver is called with. */
	public record Context(class_310 client, class_746 player)
	{
		public PacketSender responseSender()
		{
			return ClientPlayNetworking::send;
		}
	}
}
