/*
 * Declares how an object is written to a class_2540 under a class_2960 key and read back.
 */
package dallelin.core.common;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

public interface IConfigWrapper
{
	public void toBytes(class_2960 key, Object object, class_2540 buf);
	
	public Object fromBytes(class_2960 key, class_2540 buf);
}
