// Stand-in for Fabric API's QuadEmitter: fills one quad and emits it to where it goes (a mesh, or the buffer being drawn).
package net.fabricmc.fabric.api.renderer.v1.mesh;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.minecraft.class_1058;
import net.minecraft.class_2350;
import net.minecraft.class_777;

public class QuadEmitter extends QuadView
{
	public static final int BAKE_NORMALIZED = 32;
	private final Consumer<QuadView> target;

	public QuadEmitter(Consumer<QuadView> target)
	{
		this.target = target;
	}

	public QuadEmitter pos(int vertex, float x, float y, float z)
	{
		this.pos[vertex * 3] = x;
		this.pos[vertex * 3 + 1] = y;
		this.pos[vertex * 3 + 2] = z;
		return this;
	}

	public QuadEmitter uv(int vertex, float u, float v)
	{
		this.uv[vertex * 2] = u;
		this.uv[vertex * 2 + 1] = v;
		return this;
	}

	public QuadEmitter material(RenderMaterial material)
	{
		this.material = material;
		return this;
	}

	/** Maps the UVs, given from 0 to 1, onto the sprite's region. */
	public QuadEmitter spriteBake(class_1058 sprite, int bakeFlags)
	{
		// bakeFlags is ignored here and UVs are always read as 0 to 1; Fabric reads 0 to 16 unless
		// BAKE_NORMALIZED is set, and honours rotate, lock and flip flags.
		for (int vertex = 0; vertex < 4; vertex++) this.uv(vertex, sprite.method_4594() + (sprite.method_4577() - sprite.method_4594()) * this.u(vertex), sprite.method_4593() + (sprite.method_4575() - sprite.method_4593()) * this.v(vertex));
		return this;
	}

	public QuadEmitter fromVanilla(class_777 quad, RenderMaterial material, class_2350 cullFace)
	{
		int[] data = quad.method_3357();
		for (int vertex = 0; vertex < 4; vertex++)
		{
			this.pos(vertex, Float.intBitsToFloat(data[vertex * 8]), Float.intBitsToFloat(data[vertex * 8 + 1]), Float.intBitsToFloat(data[vertex * 8 + 2]));
			this.color[vertex] = data[vertex * 8 + 3];
			this.uv(vertex, Float.intBitsToFloat(data[vertex * 8 + 4]), Float.intBitsToFloat(data[vertex * 8 + 5]));
		}
		this.colorIndex = quad.method_3359();
		return this.material(material);
	}

	public QuadEmitter emit()
	{
		QuadView quad = new QuadView();
		this.copyInto(quad);
		this.target.accept(quad);
		java.util.Arrays.fill(this.color, -1);
		this.colorIndex = -1;
		this.material = null;
		return this;
	}
}
