// Stand-in for Minecraft's DamageType: a kind of damage, an entry of the world's damage type registry.
package net.minecraft;

public class class_8110
{
}
