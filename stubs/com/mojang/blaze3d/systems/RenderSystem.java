// Stand-in for blaze3d's RenderSystem: holds the render state that draws use (shader, textures, blending, culling, depth test).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

/**
 * Stores render state in static fields and makes no OpenGL calls, unlike blaze3d; getShader calls
 * the stored supplier each time it is asked.
 */
public final class RenderSystem
{
	private static final class_2960[] shaderTextures = new class_2960[12];
	private static Supplier<class_5944> shader = () -> null;
	private static final float[] shaderColor = { 1, 1, 1, 1 };
	private static final int[] blendFunc = new int[4];
	public static boolean blend, cull = true, depthTest = true;

	private RenderSystem() { }

	public static void setShaderTexture(int unit, class_2960 texture) { shaderTextures[unit] = texture; }
	public static class_2960 getShaderTexture(int unit) { return shaderTextures[unit]; }
	public static void setShader(Supplier<class_5944> program) { shader = program; }
	public static class_5944 getShader() { return shader.get(); }
	public static void setShaderColor(float red, float green, float blue, float alpha) { shaderColor[0] = red; shaderColor[1] = green; shaderColor[2] = blue; shaderColor[3] = alpha; }
	public static void enableBlend() { blend = true; }
	public static void disableBlend() { blend = false; }
	public static void blendFuncSeparate(int srcColor, int dstColor, int srcAlpha, int dstAlpha) { blendFunc[0] = srcColor; blendFunc[1] = dstColor; blendFunc[2] = srcAlpha; blendFunc[3] = dstAlpha; }
	public static void enableCull() { cull = true; }
	public static void disableCull() { cull = false; }
	public static void disableDepthTest() { depthTest = false; }
}
