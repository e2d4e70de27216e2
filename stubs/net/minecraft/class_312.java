// Stand-in for Minecraft's Mouse: the mouse of the client and the state of its buttons.
package net.minecraft;

public class class_312
{
	private final class_310 client;
	public boolean leftButtonClicked;

	public class_312(class_310 client)
	{
		this.client = client;
	}

	public boolean method_1608()
	{
		return this.leftButtonClicked;
	}
}
