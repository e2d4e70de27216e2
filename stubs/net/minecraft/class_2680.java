// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_4970.class_4971
{
	public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values)
	{
		super(block, values);
	}

	public class_2464 method_26217()
	{
		// Ignores the block's own render type, unlike Minecraft.
		return this.method_26215() ? class_2464.field_11455 : class_2464.field_11458;
	}

	@Override
	protected class_2680 method_26233()
	{
		return this;
	}
}
