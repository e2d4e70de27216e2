// Stand-in for Minecraft's GameRenderer: the shader programs by kind.
package net.minecraft;

public class class_757
{
	/**
	 * Made here and never loaded; Minecraft loads these programs with resources.
	 */
	private static final class_5944 POSITION_TEX = new class_5944("position_tex");
	private static final class_5944 POSITION_COLOR = new class_5944("position_color");
	private static final class_5944 POSITION_TEX_COLOR = new class_5944("position_tex_color");

	public static class_5944 method_34542() { return POSITION_TEX; }
	public static class_5944 method_34540() { return POSITION_COLOR; }
	public static class_5944 method_34543() { return POSITION_TEX_COLOR; }
}
