// Stand-in for Minecraft's Blocks: the vanilla blocks this stand-in knows.
package net.minecraft;

public final class class_2246
{
	private class_2246() { }

	public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_26250()));

	static class_2248 register(String id, class_2248 block)
	{
		return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
	}
}
