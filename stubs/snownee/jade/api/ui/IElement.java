// Stand-in for Jade's API: IElement, a part of a tooltip line that is not text.
package snownee.jade.api.ui;

import net.minecraft.class_241;

public interface IElement
{
	IElement size(class_241 size);

	IElement translate(class_241 offset);

	IElement message(String message);
}
