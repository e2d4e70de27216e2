// Stand-in for Minecraft's Screen: here only whether shift is held on this client's keyboard.
package net.minecraft;

public abstract class class_437
{
	/** Host side: the shift keys held on this client's keyboard. */
	public static boolean shiftDown;

	public static boolean method_25442()
	{
		return shiftDown;
	}
}
