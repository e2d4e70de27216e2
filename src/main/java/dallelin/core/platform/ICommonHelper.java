package dallelin.core.platform;

import net.minecraft.class_1838;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2680;

public interface ICommonHelper
{
	/** The state rotated in the world; the context may be null. */
	class_2680 rotate(class_2680 state, class_1936 world, class_2338 pos, class_2470 rotation, class_1838 context);
}
