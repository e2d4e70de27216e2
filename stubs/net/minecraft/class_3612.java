// Stand-in for Minecraft's Fluids: the vanilla fluids.
package net.minecraft;

public final class class_3612
{
	private class_3612() { }

	public static final class_3611 field_15906 = register("empty");
	public static final class_3611 field_15910 = register("water");
	public static final class_3611 field_15908 = register("lava");

	private static class_3611 register(String id)
	{
		// Each fluid here is a bare class_3611 with no behaviour, unlike Minecraft's water and
		// lava.
		return class_2378.method_10230(class_7923.field_41173, class_2960.method_60656(id), new class_3611());
	}
}
