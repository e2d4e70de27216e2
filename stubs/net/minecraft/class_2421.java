// Stand-in for Minecraft's NetherWartBlock: nether wart.
package net.minecraft;

public class class_2421 extends class_2261
{
	public class_2421(class_4970.class_2251 settings)
	{
		super(settings);
	}
}
