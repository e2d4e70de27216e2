// Stand-in for Jade's API: ITooltip, the lines of a tooltip; add starts a line, append adds to the last.
package snownee.jade.api;

import net.minecraft.class_2561;

import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public interface ITooltip
{
	void add(class_2561 text);

	void add(IElement element);

	void append(class_2561 text);

	IElementHelper getElementHelper();
}
