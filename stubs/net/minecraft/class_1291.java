// Stand-in for Minecraft's StatusEffect: an effect an entity can have.
package net.minecraft;

public class class_1291
{
}
