/*
 * Exercises the mod's packets between a server and the client Alex, with a new ExampleHost in its
 * own temporary directory for each test. Alex's client config is written before the host starts,
 * then Alex and Bea join. OnServer and OnAlex are handed by class to host.onServer and
 * host.onClient and act according to their argument. OnServer returns a copy of Sided.LOG, where
 * Tool and Sided record what reached them, so a test can take several steps and read all their
 * effects in one final call.
 */
package dallelin.core.self.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import dallelin.core.common.NameCache;
import dallelin.core.common.PlayerConfigs;
import dallelin.core.common.inventory.AssignableWorldlyContainer;
import dallelin.core.common.item.IToolMode;
import dallelin.core.network.PacketPlayerConfig;
import dallelin.core.platform.Services;
import dallelin.core.self.Configs;
import dallelin.core.self.teams.PlayerTeam;
import dallelin.example.ExampleHost;

class NetworkTest
{
	/**
	 * Shared by Sided and by the side-group packet built in OnAlex, so that packet addresses the
	 * block entity placed by the "place" step.
	 */
	private static final class_2338 POS = new class_2338(1, 2, 3);

	@TempDir
	Path run;
	ExampleHost host;

	@BeforeEach
	void start() throws IOException
	{
		// Only Alex gets this file. The blend test expects Alex to report RGB, while Bea and a
		// player that never joined report RYB.
		Path config = this.run.resolve("clients/Alex/config/shetiphiancore-client.properties");
		// Files.writeString does not create missing parent directories.
		Files.createDirectories(config.getParent());
		Files.writeString(config, "color_blend_mode=RGB\n");
		this.host = new ExampleHost(this.run, line -> { });
		this.host.start();
		this.host.input("join Alex");
		this.host.input("join Bea");
	}

	/** On the server: the running server's players, teams and what reached it. */
	public static class OnServer implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			MinecraftServer server = Services.NETWORK.getCurrentServer();
			class_3222 alex = server.method_3760().method_14566("Alex");
			switch ((String) argument)
			{
				// Gives team t the display name "Team T", which Alex's client is later expected to
				// learn.
				case "team" -> PlayerTeam.create("t", null, class_2561.method_43470("Team T"));
				case "blend" ->
				{
					// A player object that never joined; its blend mode is expected to be RYB,
					// like Bea's.
					class_3222 nobody = new class_3222(server, server.method_30002(), new GameProfile(UUID.randomUUID(), "Nobody"));
					return List.of(Configs.Synced.getBlendMode(alex).name(), Configs.Synced.getBlendMode(server.method_3760().method_14566("Bea")).name(), Configs.Synced.getBlendMode(nobody).name());
				}
				// Sends 0 for the blend-mode key, and the blend test then expects Alex's client to
				// read 0.
				case "send config" -> Services.NETWORK.sendToPlayer(PacketPlayerConfig.sync(Configs.CONFIGKEY_COLOR_BLEND_MODE, 0), alex);
				case "hold tool" -> alex.method_6122(class_1268.field_5808, new class_1799(new Tool()));
				case "hold other" -> alex.method_6122(class_1268.field_5808, new class_1799(new class_1792(new class_1792.class_1793())));
				case "hold nothing" -> alex.method_6122(class_1268.field_5808, class_1799.field_8037);
				case "place" -> alex.method_37908().method_8438(new Sided());
				// Moves Alex far from POS; the side-group packet sent after this is expected to
				// leave no log entry.
				case "move away" -> alex.method_5814(100, 64, 100);
				default -> { }
			}
			// A copy, so later additions to LOG do not alter what the host returned.
			return new ArrayList<>(Sided.LOG);
		}
	}

	/** On Alex's client: a name twice, the config the server sent, or a payload to send. */
	public static class OnAlex implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			// Asked twice in one call. The test expects the "~uuid~" placeholder on the first ask
			// and, for a player the server knows, the name on the second.
			if (argument instanceof UUID uuid) return List.of(NameCache.getLastKnownUsername(uuid), NameCache.getLastKnownUsername(uuid));
			// A byte array becomes a side-group packet for POS, and a Boolean becomes a tool
			// packet, with true expected to log backward. "config" reads the synced value, with -1
			// if there is none, and any other string is treated as a team id.
			if (argument instanceof byte[] indexes) Services.NETWORK.sendToServer(new PacketSidedWrapper(POS, indexes));
			else if (argument instanceof Boolean reverse) Services.NETWORK.sendToServer(new PacketTool(reverse));
			else if (argument.equals("reload")) Configs.onReLoad();
			else if (argument.equals("config")) return PlayerConfigs.getConfig(class_310.method_1551().field_1724, Configs.CONFIGKEY_COLOR_BLEND_MODE, -1);
			else return List.of(NameCache.getLastKnownTeamName((String) argument), NameCache.getLastKnownTeamName((String) argument));
			return null;
		}
	}

	public static class Tool extends class_1792 implements IToolMode
	{
		public Tool()
		{
			super(new class_1792.class_1793());
		}

		@Override
		public boolean changeMode(class_1657 player, class_1799 stack, boolean backward)
		{
			Sided.LOG.add("mode " + player.method_7334().getName() + (backward ? " backward" : " forward"));
			return true;
		}
	}

	public static class Sided extends class_2586 implements AssignableWorldlyContainer
	{
		static final List<String> LOG = new ArrayList<>();
		/**
		 * One entry per face, indexed by side.method_10146().
		 */
		private final byte[] groups = new byte[6];

		public Sided()
		{
			super(new class_2591<>((pos, state) -> null, java.util.Set.of(), null), POS, class_2246.field_10124.method_9564());
		}

		/**
		 * Three groups, so the arrays the tests send use values 0 to 2.
		 */
		@Override public int getGroupCount() { return 3; }
		@Override public void setSideGroup(class_2350 side, int group) { this.groups[side.method_10146()] = (byte) group; }
		@Override public byte[] getIndexes() { return this.groups; }
		/**
		 * Logs the whole array. The side-group test expects a single entry holding all six values,
		 * followed by dirty.
		 */
		@Override public void onGroupsChanged() { LOG.add("groups " + Arrays.toString(this.groups)); }
		@Override public void method_5431() { LOG.add("dirty"); }
		@Override public int method_5439() { return 0; }
		@Override public boolean method_5442() { return true; }
		@Override public class_1799 method_5438(int slot) { return class_1799.field_8037; }
		@Override public class_1799 method_5434(int slot, int amount) { return class_1799.field_8037; }
		@Override public class_1799 method_5441(int slot) { return class_1799.field_8037; }
		@Override public void method_5447(int slot, class_1799 stack) { }
		@Override public boolean method_5443(class_1657 player) { return true; }
		@Override public void method_5448() { }
	}

	@Test
	void clientAsksTheServerForNamesItDoesNotKnow()
	{
		this.host.onServer(OnServer.class, "team");
		// The offline-mode UUID form for the name Bea, which Alex's client is expected to resolve
		// to "Bea" on the second ask.
		UUID bea = UUID.nameUUIDFromBytes("OfflinePlayer:Bea".getBytes(StandardCharsets.UTF_8));
		assertEquals(List.of("~" + bea + "~", "Bea"), this.host.onClient("Alex", OnAlex.class, bea));
		// An id that no player has stays the placeholder on both asks.
		UUID unknown = new UUID(1, 2);
		assertEquals(List.of("~" + unknown + "~", "~" + unknown + "~"), this.host.onClient("Alex", OnAlex.class, unknown));
		assertEquals(List.of("~t~", "Team T"), this.host.onClient("Alex", OnAlex.class, "t"));
		assertEquals(List.of("~x~", "~x~"), this.host.onClient("Alex", OnAlex.class, "x"));
	}

	@Test
	void blendModeReachesTheServerOnJoinAndReloadAndServerValuesReachTheClient() throws IOException
	{
		assertEquals(List.of("RGB", "RYB", "RYB"), this.host.onServer(OnServer.class, "blend"));
		// Rewriting the file and reloading on Alex's client is expected to change what the server
		// reports for Alex from RGB to RYB.
		Files.writeString(this.run.resolve("clients/Alex/config/shetiphiancore-client.properties"), "color_blend_mode=RYB\n");
		this.host.onClient("Alex", OnAlex.class, "reload");
		assertEquals(List.of("RYB", "RYB", "RYB"), this.host.onServer(OnServer.class, "blend"));
		this.host.onServer(OnServer.class, "send config");
		assertEquals(0, this.host.onClient("Alex", OnAlex.class, "config"));
	}

	@Test
	void toolModeChangesOnlyForAToolModeItemInTheMainHand()
	{
		this.host.onServer(OnServer.class, "hold tool");
		this.host.onClient("Alex", OnAlex.class, true);
		this.host.onClient("Alex", OnAlex.class, false);
		// Neither a plain item nor an empty main hand is expected to log anything. Only the two
		// requests made while holding Tool appear, the true one first.
		this.host.onServer(OnServer.class, "hold other");
		this.host.onClient("Alex", OnAlex.class, true);
		this.host.onServer(OnServer.class, "hold nothing");
		this.host.onClient("Alex", OnAlex.class, true);
		assertEquals(List.of("mode Alex backward", "mode Alex forward"), this.host.onServer(OnServer.class, ""));
	}

	@Test
	void sideGroupsAreSetForEveryFaceThenTheBlockSyncsWhenInReach()
	{
		this.host.onServer(OnServer.class, "place");
		this.host.onClient("Alex", OnAlex.class, new byte[] { 0, 1, 2, 0, 1, 2 });
		// A two-entry array is expected to change nothing, and so is the packet sent after Alex
		// has moved away.
		this.host.onClient("Alex", OnAlex.class, new byte[] { 2, 2 });
		this.host.onServer(OnServer.class, "move away");
		this.host.onClient("Alex", OnAlex.class, new byte[] { 1, 1, 1, 1, 1, 1 });
		assertEquals(List.of("groups [0, 1, 2, 0, 1, 2]", "dirty"), this.host.onServer(OnServer.class, ""));
	}
}
