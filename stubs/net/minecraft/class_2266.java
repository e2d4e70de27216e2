// Stand-in for Minecraft's CactusBlock: a cactus.
package net.minecraft;

public class class_2266 extends class_2248
{
	public class_2266(class_4970.class_2251 settings)
	{
		super(settings);
	}
}
