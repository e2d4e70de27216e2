// Stand-in for Minecraft's BufferRenderer: draws a built buffer with the bound shader and texture; what is drawn is recorded in drawn.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

public class class_286
{
	public static final List<class_9801> drawn = new ArrayList<>();

	public static void method_43433(class_9801 buffer)
	{
		buffer.texture = RenderSystem.getShaderTexture(0);
		buffer.shader = RenderSystem.getShader();
		drawn.add(buffer);
	}
}
