package dallelin.core.network;

import java.util.function.BiConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import dallelin.core.platform.FabricNetworkHelper;

public class PacketPipeline
{
	static
	{
		// The server that sendToAll and sendToIdList reach
		ServerLifecycleEvents.SERVER_STARTING.register(server -> FabricNetworkHelper.ACTIVE_SERVER = server);
		ServerLifecycleEvents.SERVER_STOPPED.register(server -> FabricNetworkHelper.ACTIVE_SERVER = null);
	}

	/**
	 * Registers a payload type with its codec for each direction that has a handler; a null
	 * handler means that side receives nothing. Handlers get the payload and the receiving side's
	 * player: the sender on the server, this client's own player on a client.
	 */
	public static <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_9129, T> codec, BiConsumer<T, class_1657> clientHandler, BiConsumer<T, class_1657> serverHandler)
	{
		if (serverHandler != null)
		{
			PayloadTypeRegistry.playC2S().register(id, codec);
			ServerPlayNetworking.registerGlobalReceiver(id, (payload, context) -> serverHandler.accept(payload, context.player()));
		}

		if (clientHandler != null)
		{
			PayloadTypeRegistry.playS2C().register(id, codec);
			if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) ClientPlayNetworking.registerGlobalReceiver(id, (payload, context) -> clientHandler.accept(payload, context.player()));
		}
	}
}
