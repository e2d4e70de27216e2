/*
 * Carries a particle effect: a particle type, a source block position, three coordinates, a speed
 * and a count. writeData encodes the type's registry name followed by the other fields in a fixed
 * order, and readData decodes them in the same order. A type with no registry name is written as
 * the lone marker "invalid". readData maps that marker, an empty name, or a name with no
 * registered type to the shared INVALID packet. On the server the packet is passed on through
 * NetworkHandler.sendToPoint around sourcePos.
 */
package dallelin.core.internal.network;

import java.util.Random;

import joptsimple.internal.Strings;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.core.common.network.PacketBase;

public class PacketParticle extends PacketBase
{
	/**
	 * Shared result for any payload that does not name a registered particle type.
	 */
	private static PacketParticle INVALID = new PacketParticle(null, null, 0D, 0D, 0D, 0D, 0);
	
	private static Random random = new Random();
	
	private ParticleType particleType;
	private BlockPos sourcePos;
	private double xCoord;
	private double yCoord;
	private double zCoord;
	private double particleSpeed;
	private int particleCount;
	
	public PacketParticle(ParticleType particleType, BlockPos sourcePos, double xCoord, double yCoord, double zCoord, double particleSpeed, int particleCount)
	{
		this.particleType = particleType;
		this.sourcePos = sourcePos;
		this.xCoord = xCoord;
		this.yCoord = yCoord;
		this.zCoord = zCoord;
		this.particleSpeed = particleSpeed;
		this.particleCount = particleCount;
	}
	
	public static void writeData(PacketParticle packet, FriendlyByteBuf buffer)
	{
		ResourceLocation particle = ForgeRegistries.PARTICLE_TYPES.getKey(packet.particleType);
		
		// Only the marker is written, and readData returns on seeing it, so it never reads fields
		// that were never written.
		if (particle == null)
		{
			writeString(buffer, "invalid");
			return;
		}
		
		writeString(buffer, particle.toString());
		buffer.m_130064_(packet.sourcePos);
		buffer.writeDouble(packet.xCoord);
		buffer.writeDouble(packet.yCoord);
		buffer.writeDouble(packet.zCoord);
		buffer.writeDouble(packet.particleSpeed);
		buffer.m_130130_(packet.particleCount);
	}
	
	public static PacketParticle readData(FriendlyByteBuf buffer)
	{
		String particle = PacketBase.readString(buffer);
		
		if (Strings.isNullOrEmpty(particle) || particle.equals("invalid"))
			return INVALID;
		
		ParticleType particleType = ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation(particle));
		
		// Java evaluates arguments left to right, so the position, x, y, z, speed and count are
		// read in the order writeData wrote them.
		return particleType == null ? INVALID : new PacketParticle(particleType, buffer.m_130135_(), buffer.readDouble(), buffer.readDouble(), buffer.readDouble(), buffer.readDouble(), buffer.m_130242_());
	}
	
	@Override
	public void handleClientSide(Player player)
	{}
	
	@Override
	public void handleServerSide(Player player)
	{
		// Range 1024 around the sender's source position.
		NetworkHandler.sendToPoint(this, player.m_20193_().m_6042_(), this.sourcePos, 1024D);
	}
}
