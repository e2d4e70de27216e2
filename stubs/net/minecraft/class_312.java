// Stand-in for Minecraft's Mouse: the state of its buttons.
package net.minecraft;

public class class_312
{
	public boolean leftButtonClicked;

	public boolean method_1608()
	{
		return this.leftButtonClicked;
	}
}
