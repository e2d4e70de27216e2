// Stand-in for Minecraft's ChunkBuilder: builds a 16-block chunk section, each block and fluid drawn in its render layer's buffer.
package net.minecraft;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class class_846
{
	/** What a build drew: the layers begun and those not left empty. */
	public static class class_849
	{
		final Set<class_1921> field_4450 = new HashSet<>();
		final Set<class_1921> field_4451 = new HashSet<>();
		boolean field_4452 = true;
	}

	/** A chunk section, from its origin. */
	public static class class_851
	{
		final class_2338 origin;

		public class_851(class_2338 origin)
		{
			this.origin = origin;
		}

		public class class_4578
		{
			private final class_853 region;

			public class_4578(class_853 region)
			{
				this.region = region;
			}

			/** Draws each block and fluid of the section; returns the block entities found. */
			public Set<class_2586> method_22785(float cameraX, float cameraY, float cameraZ, class_849 data, class_750 buffers)
			{
				Set<class_2586> blockEntities = new HashSet<>();
				class_776 renderManager = class_310.method_1551().method_1541();
				class_4587 matrices = new class_4587();
				Random random = new Random();
				for (int index = 0; index < 4096; index++)
				{
					class_2338 pos = class_851.this.origin.method_10069(index & 15, index >> 8, index >> 4 & 15);
					class_2680 state = this.region.method_8320(pos);
					class_2586 blockEntity = this.region.method_8321(pos);
					if (blockEntity != null) blockEntities.add(blockEntity);
					class_3610 fluid = this.region.method_8316(pos);
					if (!fluid.method_15769())
					{
						class_1921 layer = class_4696.method_23680(fluid);
						class_287 buffer = buffers.method_3154(layer);
						if (data.field_4451.add(layer)) buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1590);
						if (renderManager.method_3352(pos, this.region, buffer, fluid))
						{
							data.field_4452 = false;
							data.field_4450.add(layer);
						}
					}
					if (state.method_26217() != class_2464.field_11455)
					{
						class_1921 layer = class_4696.method_23679(state);
						class_287 buffer = buffers.method_3154(layer);
						if (data.field_4451.add(layer)) buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1590);
						matrices.method_22903();
						matrices.method_22904(pos.method_10263() & 15, pos.method_10264() & 15, pos.method_10260() & 15);
						if (renderManager.method_3355(state, pos, this.region, matrices, buffer, true, random))
						{
							data.field_4452 = false;
							data.field_4450.add(layer);
						}
						matrices.method_22909();
					}
				}
				return blockEntities;
			}
		}
	}
}
