// Stand-in for Minecraft's NarrationMessageBuilder: what the narrator reads of a widget.
package net.minecraft;

public interface class_6382
{
}
