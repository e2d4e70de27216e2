// Stand-in for Minecraft's BlockColorProvider: the tint of a block's layer, -1 for none.
package net.minecraft;

@FunctionalInterface
public interface class_322
{
	int method_1697(class_2680 state, class_1920 world, class_2338 pos, int tintIndex);
}
