// Stand-in for Minecraft's Sprite: a texture's region (u and v from 0 to 1) on its atlas.
package net.minecraft;

public class class_1058
{
	private final class_2960 atlasId;
	private final class_2960 id;
	private final float minU, maxU, minV, maxV;

	public class_1058(class_2960 atlasId, class_2960 id, float minU, float maxU, float minV, float maxV)
	{
		this.atlasId = atlasId;
		this.id = id;
		this.minU = minU;
		this.maxU = maxU;
		this.minV = minV;
		this.maxV = maxV;
	}

	public float method_4594() { return this.minU; }
	public float method_4577() { return this.maxU; }
	public float method_4593() { return this.minV; }
	public float method_4575() { return this.maxV; }
	public class_2960 method_45852() { return this.atlasId; }
}
