// Stand-in for Minecraft's ChunkRendererRegion: the blocks of a world around the chunk section being built, and the fluids in them.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_853 implements class_1920
{
	private final class_1937 world;
	public final Map<class_2338, class_3610> fluids = new HashMap<>();

	public class_853(class_1937 world)
	{
		this.world = world;
	}

	@Override
	public class_2680 method_8320(class_2338 pos)
	{
		return this.world.method_8320(pos);
	}

	@Override
	public class_2586 method_8321(class_2338 pos)
	{
		return this.world.method_8321(pos);
	}

	public class_3610 method_8316(class_2338 pos)
	{
		return this.fluids.getOrDefault(pos, class_3612.field_15906.method_15785());
	}
}
