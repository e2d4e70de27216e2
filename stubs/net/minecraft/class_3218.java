// Stand-in for Minecraft's ServerWorld: a world of the server, with its players and saved states.
package net.minecraft;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937
{
	private final MinecraftServer server;
	private final class_26 persistentStateManager;
	public final List<class_2394> particles = new ArrayList<>();
	private final Set<class_2338> changedBlocks = new LinkedHashSet<>();

	public class_3218(MinecraftServer server, File dataDirectory)
	{
		super(false, server.method_30611());
		this.server = server;
		this.persistentStateManager = new class_26(dataDirectory, server.method_30611());
	}

	@Override
	public MinecraftServer method_8503()
	{
		return this.server;
	}

	/** Sends particles to the players that see them; the world keeps what it sent. */
	public int method_14199(class_2394 effect, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed)
	{
		this.particles.add(effect);
		return this.method_18456().size();
	}

	public class_26 method_17983()
	{
		return this.persistentStateManager;
	}

	@Override
	public List<class_3222> method_18456()
	{
		return this.server.method_3760().method_14571().stream().filter(player -> player.method_37908() == this).toList();
	}

	/** Marks the block at pos as changed: the players get it at the end of the tick. */
	@Override
	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags)
	{
		this.changedBlocks.add(pos.method_10062());
	}

	/** Ends a tick: sends each block changed in it, with its block entity's update packet if it gives one, to this world's players. */
	public void method_18765(BooleanSupplier shouldKeepTicking)
	{
		for (class_2338 pos : this.changedBlocks)
		{
			class_2680 state = this.method_8320(pos);
			class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
			class_2586 blockEntity = this.method_8321(pos);
			class_2622 update = blockEntity == null ? null : blockEntity.method_38235();
			for (class_3222 player : this.method_18456())
			{
				if (id == null || player.field_13987 == null) continue;
				class_2540 packet = new class_2540();
				packet.method_10804(class_2535.BLOCK_UPDATE);
				packet.method_10807(pos);
				packet.method_10812(id);
				packet.method_10804(state.method_26204().method_9595().method_11662().indexOf(state));
				packet.writeBoolean(update != null);
				if (update != null) packet.method_10794(update.method_11290());
				player.field_13987.method_14364(packet);
			}
		}
		this.changedBlocks.clear();
	}
}
