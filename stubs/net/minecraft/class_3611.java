// Stand-in for Minecraft's Fluid: a kind of fluid with its default state.
package net.minecraft;

public class class_3611
{
	private final class_3610 defaultState = new class_3610(this);

	public class_3610 method_15785()
	{
		return this.defaultState;
	}
}
