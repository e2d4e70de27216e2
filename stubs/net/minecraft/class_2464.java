// Stand-in for Minecraft's BlockRenderType: whether a block is drawn as a model.
package net.minecraft;

public enum class_2464
{
	field_11455, field_11458
}
