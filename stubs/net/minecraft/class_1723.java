// Stand-in for Minecraft's PlayerScreenHandler: the id of the blocks atlas that it names.
package net.minecraft;

public class class_1723
{
	public static final class_2960 field_21668 = class_1059.field_5275;
}
