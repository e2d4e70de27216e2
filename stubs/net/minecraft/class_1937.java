// Stand-in for Minecraft's World: block states and block entities by position, on one side.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936
{
	private final boolean isClient;
	private final class_5455 registryManager;
	private final class_5819 random = class_5819.method_43047();
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	private final class_8109 damageSources;
	public final List<class_3414> sounds = new ArrayList<>();

	protected class_1937(boolean isClient, class_5455 registryManager)
	{
		this.isClient = isClient;
		this.registryManager = registryManager;
		this.damageSources = new class_8109(registryManager);
	}

	public int method_31600()
	{
		return 320;
	}

	public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
	{
	}

	/** Plays a sound at a position to the players near it; the world keeps what it played. */
	public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch)
	{
		this.sounds.add(sound);
	}

	public class_8109 method_48963()
	{
		return this.damageSources;
	}

	@Override
	public boolean method_8608()
	{
		return this.isClient;
	}

	public class_5455 method_30349()
	{
		return this.registryManager;
	}

	public class_5819 method_8409()
	{
		return this.random;
	}

	@Override
	public MinecraftServer method_8503()
	{
		return null;
	}

	/** The recipes of the server that runs this world. */
	public class_1863 method_8433()
	{
		return this.method_8503().method_3772();
	}

	public abstract List<? extends class_1657> method_18456();

	@Override
	public class_2680 method_8320(class_2338 pos)
	{
		return this.states.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	@Override
	public class_2586 method_8321(class_2338 pos)
	{
		return this.blockEntities.get(pos);
	}

	public boolean method_8501(class_2338 pos, class_2680 state)
	{
		return this.method_8652(pos, state, 3);
	}

	/** Sets the state, replaces the block entity when the block changes, and tells the listeners (flag 2). */
	@Override
	public boolean method_8652(class_2338 pos, class_2680 state, int flags)
	{
		class_2680 old = this.method_8320(pos);
		if (old == state) return false;
		if (state.method_26215()) this.states.remove(pos); else this.states.put(pos, state);
		old.method_26197(this, pos, state, false);
		class_2586 blockEntity = this.blockEntities.get(pos);
		if (blockEntity != null) blockEntity.method_31664(state);
		else if (state.method_26204() instanceof class_2343 provider)
		{
			blockEntity = provider.method_10123(pos, state);
			if (blockEntity != null) this.method_8438(blockEntity);
		}
		state.method_26182(this, pos, old, false);
		if ((flags & 2) != 0) this.method_8413(pos, old, state, flags);
		return true;
	}

	public void method_8438(class_2586 blockEntity)
	{
		blockEntity.method_31662(this);
		blockEntity.method_10996();
		class_2586 old = this.blockEntities.put(blockEntity.method_11016(), blockEntity);
		if (old != null && old != blockEntity) old.method_11012();
	}

	public void method_8544(class_2338 pos)
	{
		class_2586 old = this.blockEntities.remove(pos);
		if (old != null) old.method_11012();
	}

	/** Tells the world's listeners, such as the players watching, that a block changed. */
	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags)
	{
	}

	public void method_8524(class_2338 pos)
	{
	}
}
