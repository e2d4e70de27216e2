// Part of the example host: the dedicated server, inside the server's class loader; the host talks to it in plain Java types.
package dallelin.example.side;

import java.nio.file.Path;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2535;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class ServerSide
{
	private static MinecraftServer server;

	private ServerSide() { }

	public static void start(Path runDirectory, Consumer<String> console)
	{
		FabricLoader.getInstance().setGameDir(runDirectory);
		GameSide.initialize(EnvType.SERVER);
		server = new MinecraftServer(runDirectory, console);
		server.start();
	}

	/** Logs a player in; the bytes the server sends go to toClient, and the returned consumer takes the bytes of the client. */
	public static Consumer<byte[]> connect(String name, Consumer<byte[]> toClient)
	{
		class_2535 connection = new class_2535();
		connection.setPeer(toClient);
		server.connect(name, connection);
		return connection::receive;
	}

	public static void join(String name)
	{
		server.join(server.method_3760().method_14566(name));
	}

	/** Runs a command line as the named player, or as the console when name is null. */
	public static boolean command(String name, String line)
	{
		class_2168 source;
		if (name == null) source = server.method_3739();
		else
		{
			class_3222 player = server.method_3760().method_14566(name);
			if (player == null) return false;
			source = player.method_5671();
		}
		server.method_3734().method_44252(source, line);
		return true;
	}

	/** Ends the server's tick: what changed in it goes to the players. */
	public static void tick()
	{
		server.method_3748(() -> true);
	}

	public static void stop()
	{
		server.stop();
	}

	public static MinecraftServer server()
	{
		return server;
	}
}
