// Stand-in for Minecraft's SidedInventory: an inventory whose slots are reached by side.
package net.minecraft;

public interface class_1278 extends class_1263
{
}
