// Stand-in for Minecraft's BlockRenderView: a view of blocks that are drawn.
package net.minecraft;

public interface class_1920 extends class_1922
{
}
