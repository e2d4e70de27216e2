// Stand-in for Minecraft's Mouse: the mouse of the client.
package net.minecraft;

public class class_312
{
	private final class_310 client;

	public class_312(class_310 client)
	{
		this.client = client;
	}
}
