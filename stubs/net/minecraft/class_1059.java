// Stand-in for Minecraft's SpriteAtlasTexture: the id of the blocks atlas.
package net.minecraft;

public class class_1059
{
	public static final class_2960 field_5275 = class_2960.method_60656("textures/atlas/blocks.png");
}
