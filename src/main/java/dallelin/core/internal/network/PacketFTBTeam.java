/*
 * Carries a team's display name between client and server. A client sends only the team ID, and
 * the server looks up the name and sends the ID and name back to that player only. The client then
 * passes both to FTBLib_Base.updateName. Each field goes on the wire behind a presence flag, and
 * Handler hands incoming messages to PacketPipeline.
 */
package dallelin.core.internal.network;

import com.google.common.base.Strings;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPipeline;
import dallelin.core.internal.modintegration.ftblib.FTBLib_Base;

public class PacketFTBTeam extends PacketBase
{
	private String teamID;
	private String teamName;
	
	public PacketFTBTeam() {}
	
	@SideOnly(Side.CLIENT)
	public PacketFTBTeam(String teamID) { this.teamID = teamID; }
	
	// Also used by the integrated server, so it must not be stripped from the physical client
	public PacketFTBTeam(String teamID, String teamName) { this.teamID = teamID; this.teamName = teamName; }
	
	@Override
	public void toBytes(PacketBuffer buff)
	{
		// Null and empty strings are both written as a false flag with no payload, so fromBytes
		// must read the two flag/string pairs in this same order.
		if (!Strings.isNullOrEmpty(this.teamID)) { buff.writeBoolean(true); buff.func_180714_a(this.teamID); }
		else { buff.writeBoolean(false); }
		if (!Strings.isNullOrEmpty(this.teamName)) { buff.writeBoolean(true); buff.func_180714_a(this.teamName); }
		else { buff.writeBoolean(false); }
	}
	
	@Override
	public void fromBytes(PacketBuffer buff)
	{
		// An absent field stays null, and each string read is capped at 32767 characters.
		if (buff.readBoolean()) { this.teamID = buff.func_150789_c(32767); }
		if (buff.readBoolean()) { this.teamName = buff.func_150789_c(32767); }
	}
	
	@Override
	public void handleClientSide(EntityPlayer player)
	{
		// A reply missing either the ID or the name is ignored.
		if (!Strings.isNullOrEmpty(this.teamID) && !Strings.isNullOrEmpty(this.teamName)) FTBLib_Base.INSTANCE.updateName(this.teamID, this.teamName);
	}
	
	@Override
	public void handleServerSide(EntityPlayer player)
	{
		// A reply is sent only to a server-side player, and an empty lookup result sends nothing.
		if (!Strings.isNullOrEmpty(this.teamID) && player instanceof EntityPlayerMP)
		{
			this.teamName = FTBLib_Base.INSTANCE.getTeamName(this.teamID);
			if (!Strings.isNullOrEmpty(this.teamName)) NetworkHandler.sendToPlayer(new PacketFTBTeam(this.teamID, this.teamName), (EntityPlayerMP) player);
		}
	}
	
	public static class Handler implements IMessageHandler<PacketFTBTeam, IMessage>
	{
		@Override
		public IMessage onMessage(PacketFTBTeam message, MessageContext ctx)
		{
			PacketPipeline.onMessage(message, ctx);
			// Returning null means no direct response, and any reply goes out through
			// NetworkHandler instead.
			return null;
		}
	}
}
