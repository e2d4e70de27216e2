// Stand-in for Minecraft's EntityRendererFactory: makes the renderer of an entity type.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297>
{
	class_897<T> create(class_5618 context);

	/** What renderers are made with. */
	class class_5618
	{
	}
}
