// Stand-in for Minecraft's OrderedText: text ready to be drawn.
package net.minecraft;

public interface class_5481
{
	String text();
}
