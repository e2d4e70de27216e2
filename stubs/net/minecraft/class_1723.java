// Stand-in for Minecraft's PlayerScreenHandler: the player's own screen, with its 2x2 crafting grid (slots 1 to 4) and their result (slot 0); the id of the blocks atlas that it names.
package net.minecraft;

public class class_1723 extends class_1703
{
	public static final class_2960 field_21668 = class_1059.field_5275;

	private final class_1715 craftingInput = new class_1715(this, 2, 2);
	private final class_1731 craftingResult = new class_1731();
	private final class_1657 owner;

	public class_1723(class_1661 inventory, boolean onServer, class_1657 owner)
	{
		super(null, 0);
		this.owner = owner;
		this.method_7621(new class_1734(owner, this.craftingInput, this.craftingResult, 0, 154, 28));
		for (int slot = 0; slot < 4; slot++) this.method_7621(new class_1735(this.craftingInput, slot, 98 + slot % 2 * 18, 18 + slot / 2 * 18));
	}

	/** The grid changed: on the server its result is what the first matching crafting recipe makes, or nothing. */
	@Override
	public void method_7609(class_1263 inventory)
	{
		class_1937 world = this.owner.method_37908();
		if (world.method_8608()) return;
		class_9694 input = this.craftingInput.method_59961();
		this.craftingResult.method_5447(0, world.method_8433().getFirstMatch(input, world).map(recipe -> recipe.method_8116(input, world.method_30349())).orElse(class_1799.field_8037));
	}

	@Override
	public class_1799 method_7601(class_1657 player, int slot)
	{
		return class_1799.field_8037;
	}

	@Override
	public boolean method_7597(class_1657 player)
	{
		return true;
	}
}
