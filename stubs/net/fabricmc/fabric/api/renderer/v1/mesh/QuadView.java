// Stand-in for Fabric API's QuadView: one quad's four vertices (position, UV, colour), tint index and material.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;

/**
 * Only position, UV, colour, tint index and material here; Fabric's quads also carry normals,
 * lightmap, faces and a tag.
 */
public class QuadView
{
	protected final float[] pos = new float[12], uv = new float[8];
	protected final int[] color = { -1, -1, -1, -1 };
	protected int colorIndex = -1;
	protected RenderMaterial material;

	public float x(int vertex) { return this.pos[vertex * 3]; }
	public float y(int vertex) { return this.pos[vertex * 3 + 1]; }
	public float z(int vertex) { return this.pos[vertex * 3 + 2]; }
	public float u(int vertex) { return this.uv[vertex * 2]; }
	public float v(int vertex) { return this.uv[vertex * 2 + 1]; }
	public int color(int vertex) { return this.color[vertex]; }
	public int colorIndex() { return this.colorIndex; }
	public RenderMaterial material() { return this.material; }

	void copyInto(QuadView target)
	{
		System.arraycopy(this.pos, 0, target.pos, 0, 12);
		System.arraycopy(this.uv, 0, target.uv, 0, 8);
		System.arraycopy(this.color, 0, target.color, 0, 4);
		target.colorIndex = this.colorIndex;
		target.material = this.material;
	}
}
