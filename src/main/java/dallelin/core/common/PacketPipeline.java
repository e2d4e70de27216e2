/*
 * Wraps one Forge SimpleNetworkWrapper channel named after the lowercased mod id. initalise
 * creates the channel and then lets the subclass register its packets, so it must run before any
 * send. The static onMessage is a shared dispatcher that hands each received PacketBase to the
 * handler for the receiving side.
 */
package dallelin.core.common;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class PacketPipeline
{
	/**
	 * Set by initalise; every send method that uses it needs that call first.
	 */
	private SimpleNetworkWrapper simplenetwork;
	
	public void initalise(String modId)
	{
		this.simplenetwork = NetworkRegistry.INSTANCE.newSimpleChannel(modId.toLowerCase());
		this.registerPackets(this.simplenetwork);
	}
	
	public abstract void registerPackets(SimpleNetworkWrapper network);
	
	public static void onMessage(PacketBase message, MessageContext ctx)
	{
		switch (ctx.side)
		{
			case CLIENT:
				// On the client, the handler receives the local player from
				// Minecraft.func_71410_x().
				message.handleClientSide(getClientPlayer());
				break;
			case SERVER:
				// On the server, the sender's player comes from the context's server handler.
				message.handleServerSide(ctx.getServerHandler().field_147369_b);
				break;
		}
	}
	
	@SideOnly(Side.CLIENT)
	private static EntityPlayer getClientPlayer() { return Minecraft.func_71410_x().field_71439_g; }
	
	public void sendPacketToServer(PacketBase packet) { this.simplenetwork.sendToServer(packet); }
	
	public void sendPacketToAll(PacketBase packet) { }
	
	public void sendPacketToPlayer(PacketBase packet, EntityPlayerMP player) { this.simplenetwork.sendTo(packet, player); }
	
	/**
	 * Sends one copy per player, in list order; an empty list sends nothing.
	 */
	public void sendPacketToList(PacketBase packet, List<EntityPlayerMP> players) { for (EntityPlayerMP player : players) { this.sendPacketToPlayer(packet, player); } }
	
	public void sendPacketToAllAround(PacketBase packet, NetworkRegistry.TargetPoint targetPoint) { }
	
	public void sendPacketToDimension(PacketBase packet, int dimension) { }
}
