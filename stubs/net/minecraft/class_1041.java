// Stand-in for Minecraft's Window: its size in GUI pixels (Minecraft's default 854 by 480 window at GUI scale 2).
package net.minecraft;

public class class_1041
{
	public int scaledHeight = 240;

	public int method_4502()
	{
		return this.scaledHeight;
	}
}
