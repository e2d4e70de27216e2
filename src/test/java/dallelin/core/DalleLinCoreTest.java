/*
 * Starts a host in a temporary directory, joins a player named Alex and checks three things from
 * inside the server: the first main entrypoint is DalleLinCore, it comes from the same class
 * loader as DalleLinCore does there, and the PacketTool id is registered as a client-to-server
 * play payload. It also checks that console input reaches the server, with the join message
 * appearing in the output and stop ending it.
 */
package dallelin.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;

import dallelin.core.self.network.PacketTool;

import dallelin.example.ExampleHost;

class DalleLinCoreTest
{
	@TempDir
	Path run;

	/** Runs inside the server's class loader. */
	public static class MainEntrypoint implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			// Both checks run in the server's class loader, so the string reads "same" only if the
			// entrypoint and DalleLinCore were loaded together there; the three parts are joined
			// with single spaces for one comparison.
			return FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).get(0).getClass().getName() + " " + (FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).get(0).getClass().getClassLoader() != DalleLinCore.class.getClassLoader() ? "other" : "same") + " " + PayloadTypeRegistry.playC2S().has(PacketTool.ID.comp_2242());
		}
	}

	@Test
	void hostLoadsTheModThroughFabricModJsonAndTakesConsoleLines()
	{
		ExampleHost host = new ExampleHost(this.run, line -> { });
		host.start();
		assertTrue(host.input("join Alex"));
		assertEquals("dallelin.core.DalleLinCore same true", host.onServer(MainEntrypoint.class, null));
		assertTrue(host.output().contains("Alex joined the game"));
		// input answers false for stop, and the last output line must then be Server stopped.
		assertTrue(!host.input("stop"));
		assertEquals("Server stopped", host.output().get(host.output().size() - 1));
	}
}
