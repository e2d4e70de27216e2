// Stand-in for Minecraft's BufferBuilder: records the vertices it is given (position, colour, UV), for one draw or one chunk layer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287
{
	public final class_1921 layer;
	public final List<Vertex> vertices = new ArrayList<>();
	private class_293.class_5596 drawMode;
	private class_293 format;

	public class_287(class_1921 layer, class_293.class_5596 drawMode, class_293 format)
	{
		this.layer = layer;
		this.drawMode = drawMode;
		this.format = format;
	}

	/** Begins building (the chunk builder's buffers). */
	public void method_1328(class_293.class_5596 drawMode, class_293 format)
	{
		this.drawMode = drawMode;
		this.format = format;
	}

	/**
	 * Unlike the game's builder, nothing checks that each vertex sets every element of its format.
	 */
	public class_287 method_22912(float x, float y, float z)
	{
		this.vertices.add(new Vertex(x, y, z));
		return this;
	}

	public class_287 method_22918(Matrix4f matrix, float x, float y, float z)
	{
		Vector3f pos = matrix.transformPosition(x, y, z, new Vector3f());
		return this.method_22912(pos.x, pos.y, pos.z);
	}

	public class_287 method_22913(float u, float v)
	{
		Vertex vertex = this.vertices.get(this.vertices.size() - 1);
		vertex.u = u;
		vertex.v = v;
		return this;
	}

	public class_287 method_39415(int argb)
	{
		this.vertices.get(this.vertices.size() - 1).color = argb;
		return this;
	}

	public class_287 method_1336(int red, int green, int blue, int alpha)
	{
		return this.method_39415(alpha << 24 | red << 16 | green << 8 | blue);
	}

	public class_9801 method_60800()
	{
		// An empty builder still yields a buffer here; the game's builder throws when ended with
		// no vertex.
		return new class_9801(List.copyOf(this.vertices), this.drawMode, this.format);
	}

	/** One vertex: position, ARGB colour (white when none is given) and texture coordinates. */
	public static final class Vertex
	{
		public final float x, y, z;
		public float u, v;
		public int color = -1;

		Vertex(float x, float y, float z)
		{
			this.x = x;
			this.y = y;
			this.z = z;
		}

		@Override
		public String toString()
		{
			return "(" + this.x + ", " + this.y + ", " + this.z + ") " + Integer.toHexString(this.color) + " uv(" + this.u + ", " + this.v + ")";
		}
	}
}
