// Stand-in for Minecraft's RenderTickCounter: the tick delta of the frame being drawn.
package net.minecraft;

public interface class_9779
{
}
