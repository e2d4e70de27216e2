// Stand-in for Minecraft's ItemUsageContext: an item used by a player on a face of a block.
package net.minecraft;

/**
 * Player, hand, stack and world of an item use on a block, with the rest read from the hit.
 */
public class class_1838
{
	private final class_1657 player;
	private final class_1268 hand;
	private final class_3965 hit;
	private final class_1937 world;
	private final class_1799 stack;

	public class_1838(class_1657 player, class_1268 hand, class_3965 hit)
	{
		this(player.method_37908(), player, hand, player.method_5998(hand), hit);
	}

	protected class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit)
	{
		this.player = player;
		this.hand = hand;
		this.hit = hit;
		this.stack = stack;
		this.world = world;
	}

	public class_2338 method_8037() { return this.hit.method_17777(); }
	public class_2350 method_8038() { return this.hit.method_17780(); }
	public class_243 method_17698() { return this.hit.method_17784(); }
	public class_1799 method_8041() { return this.stack; }
	public class_1657 method_8036() { return this.player; }
	public class_1268 method_20287() { return this.hand; }
	public class_1937 method_8045() { return this.world; }
	public boolean method_8046() { return this.player != null && this.player.method_5715(); }
}
