// Stand-in for Minecraft's BuiltBuffer: the vertices of one finished draw; the texture and shader are those bound when it is drawn.
package net.minecraft;

import java.util.List;

public class class_9801
{
	public final List<class_287.Vertex> vertices;
	public final class_293.class_5596 drawMode;
	public final class_293 format;
	public class_2960 texture;
	public class_5944 shader;

	public class_9801(List<class_287.Vertex> vertices, class_293.class_5596 drawMode, class_293 format)
	{
		this.vertices = vertices;
		this.drawMode = drawMode;
		this.format = format;
	}
}
