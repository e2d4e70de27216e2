// Part of the example host: one player's client, inside that client's own class loader; the host talks to it in plain Java types.
package dallelin.example.side;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2535;
import net.minecraft.class_310;

public final class ClientSide
{
	private static class_310 client;

	private ClientSide() { }

	public static void start(Path gameDirectory, String name)
	{
		FabricLoader.getInstance().setGameDir(gameDirectory);
		client = new class_310(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		GameSide.initialize(EnvType.CLIENT);
	}

	/** Connects to the server; the bytes the client sends go to toServer, and the returned consumer takes the bytes of the server. */
	public static Consumer<byte[]> connect(Consumer<byte[]> toServer, Consumer<String> chat)
	{
		class_2535 connection = new class_2535();
		connection.setPeer(toServer);
		client.connect(connection);
		client.method_1562().setChat(chat);
		return connection::receive;
	}

	public static void join()
	{
		client.join();
	}
}
