/*
 * Carries a request for block particles between client and server. A copy handled on the server is
 * checked for count and distance, then relayed to players within 1024 of the source block. Clients
 * build a BLOCK_CRACK or BLOCK_DUST factory and spawn the particles through ParticleHelper.
 * toBytes and fromBytes write and read the eleven fields in the same fixed order.
 */
package dallelin.core.internal;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.ParticleBlockDust;
import net.minecraft.client.particle.ParticleDigging;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.ParticleHelper;
import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPipeline;

public class PacketParticle extends PacketBase
{
	/**
	 * One static generator shared by every packet; only the client handler draws from it to
	 * scatter particles.
	 */
	private static Random random = new Random();

	private EnumParticleTypes particleType;
	private BlockPos sourcePos;
	private double xCoord;
	private double yCoord;
	private double zCoord;
	private double xOffset;
	private double yOffset;
	private double zOffset;
	private double particleSpeed;
	private int particleCount;
	/**
	 * Passed unchanged to ParticleHelper with every particle spawned.
	 */
	private int particleStateId;

	public PacketParticle() { }

	public PacketParticle(EnumParticleTypes particleType, BlockPos sourcePos, double xCoord, double yCoord, double zCoord, double xOffset, double yOffset, double zOffset, double particleSpeed, int particleCount, int particleStateId)
	{
		this.particleType = particleType;
		this.sourcePos = sourcePos;
		this.xCoord = xCoord;
		this.yCoord = yCoord;
		this.zCoord = zCoord;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		this.zOffset = zOffset;
		this.particleSpeed = particleSpeed;
		this.particleCount = particleCount;
		this.particleStateId = particleStateId;
	}

	@Override
	public void toBytes(PacketBuffer buffer)
	{
		// Any change to this order or these types must be mirrored in fromBytes, or every later
		// field is read from the wrong bytes.
		buffer.writeInt(particleType.func_179348_c());
		buffer.func_179255_a(sourcePos);
		buffer.writeDouble(xCoord);
		buffer.writeDouble(yCoord);
		buffer.writeDouble(zCoord);
		buffer.writeDouble(xOffset);
		buffer.writeDouble(yOffset);
		buffer.writeDouble(zOffset);
		buffer.writeDouble(particleSpeed);
		buffer.writeInt(particleCount);
		buffer.writeInt(particleStateId);
	}

	@Override
	public void fromBytes(PacketBuffer buffer)
	{
		particleType = EnumParticleTypes.func_179342_a(buffer.readInt());
		if(particleType == null) particleType = EnumParticleTypes.BLOCK_CRACK; // fall back to BLOCK_CRACK for an unknown particle id
		sourcePos = buffer.func_179259_c();
		xCoord = buffer.readDouble();
		yCoord = buffer.readDouble();
		zCoord = buffer.readDouble();
		xOffset = buffer.readDouble();
		yOffset = buffer.readDouble();
		zOffset = buffer.readDouble();
		particleSpeed = buffer.readDouble();
		particleCount = buffer.readInt();
		particleStateId = buffer.readInt();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide(EntityPlayer player)
	{
		ParticleManager effectRenderer = Minecraft.func_71410_x().field_71452_i;
		// With no particle manager available nothing can be spawned, so the packet is dropped.
		if(effectRenderer == null) return;
		Object factory = null;

		// Only BLOCK_CRACK and BLOCK_DUST get a factory; every other type leaves it null and
		// returns below without spawning.
		switch(particleType)
		{
			case BLOCK_CRACK: factory = new ParticleDigging.Factory(); break;
			case BLOCK_DUST : factory = new ParticleBlockDust.Factory(); break;
			default         : break;
		}

		if(factory == null) return;

		// A count of zero spawns a single particle at the exact coordinates, using the offsets as
		// a direction scaled by the speed. For example, offsets (0, 1, 0) with speed 0.5 give
		// velocity (0, 0.5, 0).
		if(particleCount == 0)
		{
			double sX = particleSpeed * xOffset;
			double sY = particleSpeed * yOffset;
			double sZ = particleSpeed * zOffset;

			// The type is switched on again because the factory is held as Object and each helper
			// needs its own call.
			switch(particleType)
			{
				case BLOCK_CRACK: ParticleHelper.spawnDiggingFX(effectRenderer, (IParticleFactory)factory, player.func_130014_f_(), sourcePos, xCoord, yCoord, zCoord, sX, sY, sZ, particleStateId);     break;
				case BLOCK_DUST:  ParticleHelper.spawnBlockDustFX(effectRenderer, (IParticleFactory)factory, player.func_130014_f_(), sourcePos, xCoord, yCoord, zCoord, sX, sY, sZ, particleStateId); break;
				default: break;
			}
		}
		else
		{
			// Otherwise each of particleCount particles gets a position jitter of a Gaussian
			// sample times each offset, plus a velocity of a Gaussian sample times the speed on
			// each axis. For example, a count of 3 with offsets of 0.2 gives three particles
			// scattered around the coordinates with a standard deviation of 0.2 per axis.
			for(int counter = 0; counter < particleCount; counter++)
			{
				double oX = random.nextGaussian() * xOffset;
				double oY = random.nextGaussian() * yOffset;
				double oZ = random.nextGaussian() * zOffset;
				double sX = random.nextGaussian() * particleSpeed;
				double sY = random.nextGaussian() * particleSpeed;
				double sZ = random.nextGaussian() * particleSpeed;

				switch(particleType)
				{
					case BLOCK_CRACK: ParticleHelper.spawnDiggingFX(effectRenderer, (IParticleFactory)factory, player.func_130014_f_(), sourcePos, xCoord + oX, yCoord + oY, zCoord + oZ, sX, sY, sZ, particleStateId);     break;
					case BLOCK_DUST:  ParticleHelper.spawnBlockDustFX(effectRenderer, (IParticleFactory)factory, player.func_130014_f_(), sourcePos, xCoord + oX, yCoord + oY, zCoord + oZ, sX, sY, sZ, particleStateId); break;
					default: break;
				}
			}
		}
	}

	@Override
	public void handleServerSide(EntityPlayer player)
	{
		// Relays no more particles than vanilla's largest landing dust (375), and only from a block within the sender's reach.
		if(particleCount > 375 || player.func_70092_e(sourcePos.func_177958_n() + 0.5D, sourcePos.func_177956_o() + 0.5D, sourcePos.func_177952_p() + 0.5D) > 64.0D) return;
		// Relays this same packet to every player in the sender's dimension within 1024 of the
		// source block's corner coordinates.
		NetworkHandler.sendToPoint(this, new NetworkRegistry.TargetPoint(player.field_71093_bK, sourcePos.func_177958_n(), sourcePos.func_177956_o(), sourcePos.func_177952_p(), 1024.0D));
	}

	/**
	 * Handler registered with the packet; it routes through PacketPipeline so the packet's
	 * side-specific method runs.
	 */
	public static class Handler implements IMessageHandler<PacketParticle, IMessage>
	{
		@Override
		public IMessage onMessage(PacketParticle packet, MessageContext ctx)
		{
			PacketPipeline.onMessage(packet, ctx);
			// Null means no reply packet is sent.
			return null;
		}
	}
}
