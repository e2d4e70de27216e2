package dallelin.core;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Base message with one handler per side, each given the player it acts for.
 */
public abstract class PacketBase implements IMessage
{
	/** Effect to be executed on Client */
	public abstract void handleClientSide(EntityPlayer player);

	/** Effect to be executed on Server */
	public abstract void handleServerSide(EntityPlayer player);
}
