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
	/**
	 * Made with no default here; Minecraft's entity type registry defaults to pig.
	 */
	public static final class_2378<class_1299<?>> field_41177 = create(class_7924.field_41266, null);
	public static final class_2378<class_9331<?>> field_49658 = create(class_7924.field_49659, null);
	public static final class_2378<class_1761> field_44687 = create("item_group");
	public static final class_2378<class_1320> field_41190 = create("attribute");
	public static final class_2378<class_1291> field_41174 = create("mob_effect");
	public static final class_2378<class_4158> field_41128 = create(class_7924.field_41212, null);
	public static final class_2378<class_1842> field_41179 = create("potion");
	/**
	 * No default here; Minecraft's defaults to none.
	 */
	public static final class_2378<class_3852> field_41195 = create("villager_profession");
	public static final class_2378<class_3956<?>> field_41188 = create("recipe_type");
	public static final class_2378<class_1865<?>> field_41189 = create("recipe_serializer");
	public static final class_2378<class_3917<?>> field_41187 = create("menu");
	public static final class_2378<class_3414> field_41172 = create("sound_event");
	public static final class_2378<class_2319<?>> field_41192 = create("command_argument_type");
	/**
	 * No default here; Minecraft's fluid registry defaults to empty.
	 */
	public static final class_2378<class_3611> field_41173 = create("fluid");

	private static <T> class_2370<T> create(String id)
	{
		return create(class_5321.method_29180(class_2960.method_60656(id)), null);
	}

	/** Every static registry, for the registry manager of a game. */
	static List<class_2378<?>> all()
	{
		return ALL;
	}
}
