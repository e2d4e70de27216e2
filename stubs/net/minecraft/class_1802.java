// Stand-in for Minecraft's Items: the vanilla items this stand-in knows.
package net.minecraft;

public final class class_1802
{
	private class_1802() { }

	public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8725 = register("redstone", new class_1792(new class_1792.class_1793()));

	static class_1792 register(String id, class_1792 item)
	{
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
	}
}
