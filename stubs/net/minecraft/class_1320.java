// Stand-in for Minecraft's EntityAttribute: an attribute of living entities, such as max health.
package net.minecraft;

public class class_1320
{
}
