// Stand-in for Jade's API: IElementHelper, makes tooltip elements.
package snownee.jade.api.ui;

import net.minecraft.class_1799;

public interface IElementHelper
{
	IElement item(class_1799 stack, float scale);
}
