// Stand-in for Minecraft's Blocks: the vanilla blocks this stand-in knows.
package net.minecraft;

public final class class_2246
{
	private class_2246() { }

	public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_26250()));
	public static final class_2248 field_10214 = register("short_grass", new class_2526(class_4970.class_2251.method_9637().method_9634()));
	public static final class_2248 field_10428 = register("dead_bush", new class_2311(class_4970.class_2251.method_9637().method_9634()));
	/**
	 * Logs, frosted ice, farmland, sand and soul sand are plain blocks here with no properties,
	 * unlike Minecraft's own block classes for them.
	 */
	public static final class_2248 field_10431 = register("oak_log", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10519 = register("stripped_oak_log", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10110 = register("frosted_ice", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10566 = register("dirt", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10362 = register("farmland", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10102 = register("sand", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10114 = register("soul_sand", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10293 = register("wheat", new class_2302(class_4970.class_2251.method_9637().method_9634()));
	public static final class_2248 field_10029 = register("cactus", new class_2266(class_4970.class_2251.method_9637()));
	public static final class_2248 field_9974 = register("nether_wart", new class_2421(class_4970.class_2251.method_9637().method_9634()));

	/**
	 * These soils are plain blocks in this stub, while Minecraft gives grass, podzol, mycelium,
	 * mud, nylium and ice their own block classes.
	 */
	static
	{
		// The other soils that the tags of plant_support name.
		for (String id : new String[] { "grass_block", "coarse_dirt", "podzol", "rooted_dirt", "mycelium", "moss_block", "mud", "muddy_mangrove_roots", "red_sand", "suspicious_sand", "terracotta", "crimson_nylium", "warped_nylium", "end_stone", "ice" }) register(id, new class_2248(class_4970.class_2251.method_9637()));
	}

	static class_2248 register(String id, class_2248 block)
	{
		return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
	}
}
