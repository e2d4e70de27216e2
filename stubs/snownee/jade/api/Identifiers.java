// Stand-in for Jade's API: Identifiers, the ids of Jade's own options.
package snownee.jade.api;

import net.minecraft.class_2960;

public final class Identifiers
{
	private Identifiers() { }

	public static final class_2960 MC_REDSTONE = class_2960.method_60656("redstone");
}
