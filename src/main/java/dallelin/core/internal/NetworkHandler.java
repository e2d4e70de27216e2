/*
 * Wraps one pipeline instance behind static methods, so callers send packets without holding a
 * reference. initialise passes the channel name "DalleLinCore" to the pipeline. registerPackets
 * lists both packet types with their handler classes and the side each is accepted on.
 */
package dallelin.core.internal;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPipeline;

public class NetworkHandler extends PacketPipeline
{
	/**
	 * Created when the class loads, so the static methods always have an instance to delegate to.
	 */
	private static NetworkHandler INSTANCE = new NetworkHandler();

	@Override
	public void registerPackets()
	{
		// BOTH because a particle packet is handled by the server, which relays it, and then by
		// clients, which spawn it.
		registerPacket(PacketParticle.class,       PacketParticle.Handler.class,       PacketSide.BOTH);
		// Server only, since this packet's client handler does nothing.
		registerPacket(PacketSidedWrapper.class,   PacketSidedWrapper.Handler.class,   PacketSide.SERVER);
	}

	public static void initialise() { INSTANCE.initialise("DalleLinCore"); }

	public static void sendToServer(PacketBase packet) { INSTANCE.sendPacketToServer(packet); }

	public static void sendToList(PacketBase packet, List<EntityPlayerMP> list) { INSTANCE.sendPacketToList(packet, list); }

	public static void sendToPoint(PacketBase packet, NetworkRegistry.TargetPoint point) { INSTANCE.sendPacketToAllAround(packet, point); }
}
