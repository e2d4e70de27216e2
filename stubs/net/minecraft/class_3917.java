// Stand-in for Minecraft's ScreenHandlerType: a kind of screen handler, registered by id.
package net.minecraft;

public class class_3917<T extends class_1703>
{
}
