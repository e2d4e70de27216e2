// Stand-in for Minecraft's ModelBakeSettings: the rotation a model is baked with (the identity here).
package net.minecraft;

public interface class_3665
{
}
