// Stand-in for Minecraft's LilyPadBlock: a lily pad, which stands on water.
package net.minecraft;

public class class_2553 extends class_2261
{
	public class_2553(class_4970.class_2251 settings)
	{
		super(settings);
	}
}
