package dallelin.core.common;

import net.minecraft.class_1761;

/**
 * An item that adds its own stacks to a creative tab, in place of its one default stack.
 */
public interface ITabFiller
{
	void fillCreativeTab(class_1761.class_7704 entries, class_1761.class_8128 context);
}
