// Stand-in for Minecraft's ToolMaterial: what a tool is made of.
package net.minecraft;

public interface class_1832
{
}
