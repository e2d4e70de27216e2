// Stand-in for Minecraft's DeadBushBlock: the dead bush.
package net.minecraft;

public class class_2311 extends class_2261
{
	public class_2311(class_4970.class_2251 settings)
	{
		super(settings);
	}
}
