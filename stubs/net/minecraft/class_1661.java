// Stand-in for Minecraft's PlayerInventory: the inventory of a player, handed to the screens the player opens.
package net.minecraft;

public class class_1661
{
}
