// Stand-in for Minecraft's AxeItem: an axe, which strips logs.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

/**
 * Axe whose strip table holds a single block pair.
 */
public class class_1743 extends class_1792
{
	protected static final Map<class_2248, class_2248> field_7898 = Map.of(class_2246.field_10431, class_2246.field_10519);

	public class_1743(class_1792.class_1793 settings)
	{
		super(settings);
	}

	private Optional<class_2680> method_34715(class_2680 state)
	{
		return Optional.ofNullable(field_7898.get(state.method_26204())).map(class_2248::method_9564);
	}
}
