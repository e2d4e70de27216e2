// Stand-in for Minecraft's MushroomPlantBlock: a small mushroom.
package net.minecraft;

public class class_2420 extends class_2261
{
	public class_2420(class_4970.class_2251 settings)
	{
		super(settings);
	}
}
