// Stand-in for Minecraft's StemBlock: the stem of a melon or pumpkin.
package net.minecraft;

public class class_2513 extends class_2261
{
	public class_2513(class_4970.class_2251 settings)
	{
		super(settings);
	}
}
