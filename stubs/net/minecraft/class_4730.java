// Stand-in for Minecraft's SpriteIdentifier: a texture on an atlas.
package net.minecraft;

public record class_4730(class_2960 method_24144, class_2960 method_24147)
{
}
