// Stand-in for Minecraft's BlockBufferBuilderStorage: one buffer builder per block render layer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_750
{
	private final Map<class_1921, class_287> builders = new HashMap<>();

	public class_287 method_3154(class_1921 layer)
	{
		return this.builders.computeIfAbsent(layer, key -> new class_287(key, null, null));
	}
}
