// Stand-in for Minecraft's Mouse: the mouse of the client and the state of its buttons; its wheel turns the hotbar.
package net.minecraft;

public class class_312
{
	private final class_310 field_1779;
	public boolean leftButtonClicked;

	public class_312(class_310 client)
	{
		this.field_1779 = client;
	}

	/** The wheel turned; up selects the slot before, down the slot after. */
	public void method_1598(long window, double horizontal, double vertical)
	{
		if (this.field_1779.field_1724 == null || vertical == 0) return;
		class_1661 inventory = this.field_1779.field_1724.method_31548();
		inventory.field_7545 = Math.floorMod(inventory.field_7545 - (int) Math.signum(vertical), 9);
	}

	public boolean method_1608()
	{
		return this.leftButtonClicked;
	}
}
