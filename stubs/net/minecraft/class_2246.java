// Stand-in for Minecraft's Blocks: the vanilla blocks this stand-in knows.
package net.minecraft;

public final class class_2246
{
	private class_2246() { }

	public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_26250()));
	public static final class_2248 field_10214 = register("short_grass", new class_2248(class_4970.class_2251.method_9637().method_9634()));
	public static final class_2248 field_10428 = register("dead_bush", new class_2248(class_4970.class_2251.method_9637().method_9634()));
	public static final class_2248 field_10110 = register("frosted_ice", new class_2248(class_4970.class_2251.method_9637()));

	static class_2248 register(String id, class_2248 block)
	{
		return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
	}
}
