// Stand-in for Minecraft's VertexConsumerProvider: the buffers a frame draws into.
package net.minecraft;

public interface class_4597
{
	class class_4598 implements class_4597
	{
	}
}
