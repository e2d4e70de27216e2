// Stand-in for Minecraft's DataFixTypes: the kinds of saved data that data fixers upgrade; this stand-in upgrades nothing.
package net.minecraft;

public enum class_4284
{
	field_19212
}
