// Stand-in for Minecraft's PlayerInventory: the inventory of a player, with its selected hotbar slot.
package net.minecraft;

public class class_1661
{
	public final class_1657 field_7546;
	public int field_7545;

	public class_1661(class_1657 player)
	{
		this.field_7546 = player;
	}
}
