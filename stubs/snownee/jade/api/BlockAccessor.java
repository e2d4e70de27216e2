// Stand-in for Jade's API: BlockAccessor, the block looked at.
package snownee.jade.api;

import net.minecraft.class_2586;

public interface BlockAccessor
{
	class_2586 getBlockEntity();
}
