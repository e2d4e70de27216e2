// Stand-in for Minecraft's ShortPlantBlock: short grass and fern.
package net.minecraft;

public class class_2526 extends class_2261
{
	public class_2526(class_4970.class_2251 settings)
	{
		super(settings);
	}
}
