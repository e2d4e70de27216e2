/*
 * Carries a player's colour blend mode choice as one boolean and stores it in that player's
 * PlayerConfig when handled on the server; the client handler does nothing.
 */
package dallelin.core.internal.network;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;

import dallelin.core.common.network.PacketBase;
import dallelin.core.internal.PlayerConfig;

public class PacketConfig extends PacketBase
{
	private boolean useColorBlendMode;

	public PacketConfig(boolean useColorBlendMode)
	{
		this.useColorBlendMode = useColorBlendMode;
	}

	public static void writeData(final PacketConfig message, final PacketBuffer buf)
	{
		buf.writeBoolean(message.useColorBlendMode);
	}

	public static PacketConfig readData(final PacketBuffer buf)
	{
		return new PacketConfig(buf.readBoolean());
	}

	@Override
	public void handleClientSide(final PlayerEntity player)
	{
		;
	}

	@Override
	public void handleServerSide(final PlayerEntity player)
	{
		// getConfigs creates the player's entry if it is missing, so even the first packet is
		// stored.
		PlayerConfig.getConfigs(player).useColorBlendMode = this.useColorBlendMode;
	}
}
