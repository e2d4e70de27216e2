// Stand-in for Minecraft's Recipe: a recipe of some input.
package net.minecraft;

public interface class_1860<T>
{
}
