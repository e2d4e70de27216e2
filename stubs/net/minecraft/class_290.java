// Stand-in for Minecraft's VertexFormats: the vertex layouts the files draw with.
package net.minecraft;

public class class_290
{
	public static final class_293 field_1590 = new class_293("position_color_texture_light_normal");
	public static final class_293 field_1585 = new class_293("position_texture");
	public static final class_293 field_1576 = new class_293("position_color");
	public static final class_293 field_1575 = new class_293("position_texture_color");
	public static final class_293 field_29337 = new class_293("lines");
}
