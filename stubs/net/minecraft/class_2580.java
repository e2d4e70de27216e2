// Stand-in for Minecraft's BeaconBlockEntity: a beacon and the segments of its beam, each with its colour and height.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2580 extends class_2586
{
	private List<class_2581> field_19178 = new ArrayList<>();

	public class_2580(class_2338 pos, class_2680 state)
	{
		super(null, pos, state);
	}

	public List<class_2581> method_10937()
	{
		return this.field_19178;
	}

	/** The beam goes up from the beacon, white, through every block that lets light through; an opaque block puts it out. */
	public static void method_16896(class_1937 world, class_2338 pos, class_2680 state, class_2580 blockEntity)
	{
		blockEntity.field_19178 = new ArrayList<>();
		blockEntity.field_19178.add(new class_2581(-1));
		for (class_2338 above = pos.method_10084(); above.method_10264() < world.method_31600(); above = above.method_10084())
		{
			if (world.method_8320(above).method_26193(world, above) >= 15)
			{
				blockEntity.field_19178.clear();
				return;
			}
			blockEntity.field_19178.get(blockEntity.field_19178.size() - 1).method_10443();
		}
	}

	/** A part of the beam in one colour. */
	public static class class_2581
	{
		private final int color;
		private int height;

		public class_2581(int color)
		{
			this.color = color;
		}

		protected void method_10443() { this.height++; }
		public int method_10442() { return this.color; }
		public int method_10444() { return this.height; }
	}
}
