// Stand-in for Minecraft's Registries: the static registries of the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_7923
{
	private class_7923() { }

	private static final List<class_2378<?>> ALL = new ArrayList<>();

	private static <T> class_2370<T> create(class_5321<? extends class_2378<T>> key, String defaultId)
	{
		class_2370<T> registry = new class_2370<>(key, defaultId == null ? null : class_2960.method_60656(defaultId));
		ALL.add(registry);
		return registry;
	}

	public static final class_2378<class_2248> field_41175 = create(class_7924.field_41254, "air");
	public static final class_2378<class_1792> field_41178 = create(class_7924.field_41197, "air");
	public static final class_2378<class_2591<?>> field_41181 = create(class_7924.field_41255, null);
	public static final class_2378<class_1299<?>> field_41177 = create(class_7924.field_41266, null);
	public static final class_2378<class_9331<?>> field_49658 = create(class_7924.field_49659, null);

	/** Every static registry, for the registry manager of a game. */
	static List<class_2378<?>> all()
	{
		return ALL;
	}
}
