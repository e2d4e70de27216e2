// Stand-in for Minecraft's WorldAccess: a world that can be read and changed.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538, class_1945
{
	MinecraftServer method_8503();
}
