// Stand-in for Minecraft's Potion: the effects a potion gives.
package net.minecraft;

public class class_1842
{
}
