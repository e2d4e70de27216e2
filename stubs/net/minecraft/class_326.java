// Stand-in for Minecraft's ItemColorProvider: the tint of a stack's layer, -1 for none.
package net.minecraft;

@FunctionalInterface
public interface class_326
{
	int method_1704(class_1799 stack, int tintIndex);
}
