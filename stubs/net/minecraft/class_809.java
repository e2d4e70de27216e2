// Stand-in for Minecraft's ModelTransformation: how a model is placed when held or shown; NONE is the identity.
package net.minecraft;

public class class_809
{
	public static final class_809 field_4301 = new class_809();
}
