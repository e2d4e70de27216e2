// Stand-in for Minecraft's BakedQuad: four vertices packed as Minecraft packs them (x, y, z, colour, u, v, light, normal), and its tint index.
package net.minecraft;

public class class_777
{
	protected final int[] field_4175;
	protected final int field_4174;

	public class_777(int[] vertexData, int colorIndex, class_2350 face, class_1058 sprite, boolean shade)
	{
		this.field_4175 = vertexData;
		this.field_4174 = colorIndex;
	}

	public int[] method_3357() { return this.field_4175; }
	public int method_3359() { return this.field_4174; }
}
