// Stand-in for Minecraft's ToolMaterials: the vanilla tool materials this stand-in knows.
package net.minecraft;

public enum class_1834 implements class_1832
{
	field_8923
}
