// Stand-in for Minecraft's ServerWorld: a world of the server, with its players and saved states.
package net.minecraft;

import java.io.File;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937
{
	private final MinecraftServer server;
	private final class_26 persistentStateManager;

	public class_3218(MinecraftServer server, File dataDirectory)
	{
		super(false, server.method_30611());
		this.server = server;
		this.persistentStateManager = new class_26(dataDirectory, server.method_30611());
	}

	@Override
	public MinecraftServer method_8503()
	{
		return this.server;
	}

	public class_26 method_17983()
	{
		return this.persistentStateManager;
	}

	@Override
	public List<class_3222> method_18456()
	{
		return this.server.method_3760().method_14571().stream().filter(player -> player.method_37908() == this).toList();
	}
}
