// Stand-in for Minecraft's ItemColors: the colour providers of the client's items.
package net.minecraft;

public class class_325
{
}
