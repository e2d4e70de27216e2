// Stand-in for Minecraft's CraftingResultSlot: hands out the crafted stack, uses up one item of each grid slot and puts the recipe's remainders back.
package net.minecraft;

public class class_1734 extends class_1735
{
	private final class_8566 field_7870;
	private final class_1657 field_7868;
	private int field_7869;

	public class_1734(class_1657 player, class_8566 input, class_1263 inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
		this.field_7868 = player;
		this.field_7870 = input;
	}

	@Override
	public boolean method_7680(class_1799 stack)
	{
		return false;
	}

	@Override
	public class_1799 method_7671(int amount)
	{
		if (this.method_7681()) this.field_7869 += Math.min(amount, this.method_7677().method_7947());
		return super.method_7671(amount);
	}

	protected void method_7669(class_1799 stack)
	{
		this.field_7869 = 0;
	}

	/** Uses up one item of each grid slot; the matching recipe's remainders go back into the grid, onto the stack left there if they stack with it (the stand-in player has no slots for one that does not). */
	@Override
	public void method_7667(class_1657 player, class_1799 stack)
	{
		this.method_7669(stack);
		class_2371<class_1799> remainders = player.method_37908().method_8433().getRemainingStacks(this.field_7870.method_59961(), player.method_37908());
		for (int slot = 0; slot < this.field_7870.method_5439(); slot++)
		{
			if (!this.field_7870.method_5438(slot).method_7960()) this.field_7870.method_5434(slot, 1);
			class_1799 left = this.field_7870.method_5438(slot);
			class_1799 remainder = remainders.get(slot);
			if (remainder.method_7960()) continue;
			if (left.method_7960()) this.field_7870.method_5447(slot, remainder);
			else if (class_1799.method_31577(left, remainder)) left.method_7933(remainder.method_7947());
		}
	}
}
