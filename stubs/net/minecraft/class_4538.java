// Stand-in for Minecraft's WorldView: a readable world that knows its side.
package net.minecraft;

public interface class_4538 extends class_1920
{
	boolean method_8608();
}
