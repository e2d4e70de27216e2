/*
 * Wraps one Forge simple network channel. initialise creates the channel from the lower-cased
 * name, resets the discriminator counter and then calls the subclass's registerPackets, so
 * initialise must run before any registration or send. Each registerPacket call takes the next
 * discriminator, so both sides must register packets in the same order. Incoming messages are
 * passed by onMessage to the packet's client or server handler according to the context's side.
 * The send methods hand packets straight to the wrapper.
 */
package dallelin.core.common.network;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class PacketPipeline
{
	private SimpleNetworkWrapper wrapper;
	private int counter;

	public void initialise(String channelName)
	{
		this.wrapper = NetworkRegistry.INSTANCE.newSimpleChannel(channelName.toLowerCase());
		this.counter = 0;
		this.registerPackets();
	}

	public abstract void registerPackets();

	/**
	 * For BOTH the same counter value is used for the server and client registration, so one
	 * packet type shares a single discriminator on both sides.
	 */
	protected <REQ extends IMessage, REPLY extends IMessage> void registerPacket(Class<REQ> packet, Class<? extends IMessageHandler<REQ, REPLY>> handler, PacketSide side)
	{
		if (side != PacketSide.CLIENT)
			this.wrapper.registerMessage(handler, packet, this.counter, Side.SERVER);

		if (side != PacketSide.SERVER)
			this.wrapper.registerMessage(handler, packet, this.counter, Side.CLIENT);

		// Advanced for one-sided packets too, so later discriminators stay aligned on both sides
		// whatever side each packet names.
		this.counter++;
	}

	public static void onMessage(PacketBase packet, MessageContext ctx)
	{
		switch (ctx.side)
		{
			case CLIENT:
				packet.handleClientSide(getClientPlayer());
				break;
			case SERVER:
				// On the server the handler receives the player taken from the connection's server
				// handler.
				packet.handleServerSide(ctx.getServerHandler().field_147369_b);
				break;
		}
	}

	/**
	 * The Minecraft class is loaded only on the client; the CLIENT branch of onMessage is the only
	 * caller shown.
	 */
	@SideOnly(Side.CLIENT)
	private static EntityPlayer getClientPlayer()
	{
		return Minecraft.func_71410_x().field_71439_g;
	}

	public void sendPacketToServer(PacketBase packet)
	{
		this.wrapper.sendToServer(packet);
	}

	public void sendPacketToPlayer(PacketBase packet, EntityPlayerMP player)
	{
		this.wrapper.sendTo(packet, player);
	}

	public void sendPacketToList(PacketBase packet, List<EntityPlayerMP> players)
	{
		// Each player gets a separate send; an empty list sends nothing.
		for (EntityPlayerMP player : players)
			this.sendPacketToPlayer(packet, player);
	}

	public void sendPacketToAll(PacketBase packet)
	{
		this.wrapper.sendToAll(packet);
	}

	public void sendPacketToAllAround(PacketBase packet, NetworkRegistry.TargetPoint point)
	{
		this.wrapper.sendToAllAround(packet, point);
	}

	public void sendPacketToDimension(PacketBase packet, int dimensionId)
	{
		this.wrapper.sendToDimension(packet, dimensionId);
	}

	protected enum PacketSide
	{
		CLIENT, SERVER, BOTH
	}
}
