// Stand-in for Minecraft's FluidState: the fluid in a block.
package net.minecraft;

public class class_3610
{
	private final class_3611 fluid;

	public class_3610(class_3611 fluid)
	{
		this.fluid = fluid;
	}

	public class_3611 method_15772()
	{
		return this.fluid;
	}

	public boolean method_15769()
	{
		return this.fluid == class_3612.field_15906;
	}

	public boolean method_15767(class_6862<class_3611> tag)
	{
		return class_7923.field_41173.method_47983(this.fluid).method_40220(tag);
	}
}
