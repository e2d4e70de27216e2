// Stand-in for Minecraft's RenderLayers: the render layer of each block and fluid, solid unless one is set.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_4696
{
	public static final Map<class_2248, class_1921> field_21469 = new HashMap<>();
	public static final Map<class_3611, class_1921> field_21470 = new HashMap<>();

	public static class_1921 method_23679(class_2680 state)
	{
		return field_21469.getOrDefault(state.method_26204(), class_1921.method_23577());
	}

	public static class_1921 method_23680(class_3610 state)
	{
		return field_21470.getOrDefault(state.method_15772(), class_1921.method_23577());
	}
}
