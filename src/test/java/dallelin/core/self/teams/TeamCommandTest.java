/*
 * Tests the /spc_teams, /spc_teams_sysadmin and /msg_team commands by feeding console lines to a
 * new ExampleHost for each test. "join Name" brings a player in, "Name: /command" runs a command
 * as that player, and a bare "/command" runs it from the console. run returns only the output
 * lines produced by its own inputs, so each assertion lists exactly the messages those commands
 * caused, in order, tagged "[to Name]" or "[console]". Teams reads team state on a client or on
 * the server, and OtherWorld switches to another world directory.
 */
package dallelin.core.self.teams;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

import dallelin.example.ExampleHost;
import dallelin.example.side.ServerSide;

class TeamCommandTest
{
	/**
	 * Per-test directory. start is called again with the same directory in the restart test, so
	 * the second host sees what the first left there.
	 */
	@TempDir
	Path run;
	ExampleHost host;

	@BeforeEach
	void start()
	{
		this.host = new ExampleHost(this.run, line -> { });
		this.host.start();
		// Dan joins only in the tests that need a fourth player.
		this.run("join Alex", "join Bea", "join Cid");
	}

	/** The lines the host printed for these console lines. */
	private List<String> run(String... lines)
	{
		int before = this.host.output().size();
		for (String line : lines) this.host.input(line);
		// subList is a view over the host's growing output, so it is copied before more lines
		// arrive.
		return new ArrayList<>(this.host.output().subList(before, this.host.output().size()));
	}

	/** On a client, or on the server when the argument is "server": the player's team and rank there, then every team it knows; a team named in the argument is made there first. */
	public static class Teams implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			// "server" is the one string that creates no team. The "fake" team made this way on
			// Cid's client shows its id as its name there, but it is absent from the server's
			// list.
			if (argument instanceof String id && !id.equals("server")) PlayerTeam.create(id, null, null);
			List<String> known = new ArrayList<>();
			// The server call's expected list has no own-team entry, so this branch is not taken
			// there.
			if (class_310.method_1551() != null)
			{
				PlayerTeam team = TeamHelper.getTeam(class_310.method_1551().field_1724);
				// Expected ranks are 3 for the leader, 2 for a manager and 1 for a member.
				known.add(team == null ? "none" : team.getId() + " " + team.getPlayerStatus(class_310.method_1551().field_1724));
			}
			// Sorting keeps the output independent of the order in which TeamHelper returns ids.
			TeamHelper.getTeams().stream().sorted().forEach(id -> known.add(id + "=" + TeamHelper.getTeamDisplayName(id).getString()));
			return known;
		}
	}

	@Test
	void createMakesTheCallerLeaderOfOneTeamWithAnUnusedId()
	{
		assertEquals(List.of("[to Alex] Team created", "[to Alex] You are already in a team", "[to Bea] A team with that id already exists", "[to Alex] red ['Red Team']\n\u25c6 Alex"),
			this.run("Alex: /spc_teams create red \"Red Team\"", "Alex: /spc_teams create blue", "Bea: /spc_teams create red", "Alex: /spc_teams info"));
	}

	@Test
	void inviteAcceptLeaveAndKickWithTheirRefusals()
	{
		this.run("join Dan", "Alex: /spc_teams create red");
		// The refusals in order: a player without a team cannot invite, and an invite already
		// waiting blocks a second one. An invite is used up on accept, and Dan's accept fails once
		// he has made his own team. Cid's accept fails because Bea, who invited him, was demoted
		// in between. The leader cannot leave, and after leaving, Bea has no invite until Alex
		// sends a new one.
		assertEquals(List.of(
			"[to Bea] You are not in a team",
			"[to Bea] You have no invite to accept",
			"[to Bea] You are invited to join red: type '/spc_teams accept' within 15 minutes to accept", "[to Alex] Invite sent",
			"[to Alex] That player already has an invite to red waiting",
			"[to Alex] Bea joined the team", "[to Bea] You joined red",
			"[to Bea] You have no invite to accept",
			"[to Alex] That player is already in your team",
			"[to Bea] You are not a manager of your team",
			"[to Dan] You are invited to join red: type '/spc_teams accept' within 15 minutes to accept", "[to Alex] Invite sent", "[to Dan] Team created",
			"[to Dan] You are already in another team",
			"[to Bea] You were promoted to manager of your team", "[to Alex] Player promoted to manager",
			"[to Cid] You are invited to join red: type '/spc_teams accept' within 15 minutes to accept", "[to Bea] Invite sent",
			"[to Bea] You were demoted to member of your team", "[to Alex] Player demoted to member",
			"[to Cid] The player who invited you is no longer a manager of that team",
			"[to Alex] That player is not in your team",
			"[to Alex] The team leader cannot leave: transfer the team first, or disband it",
			"[to Bea] You left the team", "[to Alex] Bea left the team",
			"[to Bea] You have no invite to accept",
			"[to Bea] You are invited to join red: type '/spc_teams accept' within 15 minutes to accept", "[to Alex] Invite sent",
			"[to Alex] Bea joined the team", "[to Bea] You joined red",
			"[to Bea] You were kicked from your team", "[to Alex] Player kicked from the team"),
			this.run("Bea: /spc_teams invite Cid", "Bea: /spc_teams accept", "Alex: /spc_teams invite Bea", "Alex: /spc_teams invite Bea", "Bea: /spc_teams accept",
				"Bea: /spc_teams accept", "Alex: /spc_teams invite Alex", "Bea: /spc_teams invite Cid", "Alex: /spc_teams invite Dan", "Dan: /spc_teams create green",
				"Dan: /spc_teams accept", "Alex: /spc_teams promote Bea", "Bea: /spc_teams invite Cid", "Alex: /spc_teams demote Bea", "Cid: /spc_teams accept",
				"Alex: /spc_teams kick Dan", "Alex: /spc_teams kick Alex", "Bea: /spc_teams leave", "Bea: /spc_teams accept", "Alex: /spc_teams invite Bea", "Bea: /spc_teams accept", "Alex: /spc_teams kick Bea"));
	}

	@Test
	void ranksRenameTransferAndDisbandFollowTheLeaderAndManagers()
	{
		// Starting point: red, led by Alex, with Bea and Cid as members, and Dan without a team.
		this.run("join Dan", "Alex: /spc_teams create red", "Alex: /spc_teams invite Bea", "Bea: /spc_teams accept", "Alex: /spc_teams invite Cid", "Cid: /spc_teams accept");
		// Renaming needs a manager, promotion needs a member, and a manager cannot kick the
		// leader. A rename to the current name is refused. A transfer needs the leader as sender
		// and a manager as target. The old leader stays a manager and can demote himself, and
		// disbanding drops Dan's pending invite with the team.
		assertEquals(List.of(
			"[to Bea] You are not a manager of your team",
			"[to Alex] That player is not a member of your team",
			"[to Bea] You were promoted to manager of your team", "[to Alex] Player promoted to manager",
			"[to Alex] That player is already a manager",
			"[to Bea] Your rank does not allow you to kick that player",
			"[to Bea] Team renamed from red to Reds",
			"[to Bea] The team already has that name",
			"[to Bea] You are not the team leader",
			"[to Alex] That player is not a manager of your team",
			"[to Alex] That player already leads the team",
			"[to Bea] You are now the leader of Reds", "[to Alex] Team leadership handed over",
			"[to Alex] You are no longer a manager of your team",
			"[to Alex] You are not the team leader",
			"[to Dan] You are invited to join Reds: type '/spc_teams accept' within 15 minutes to accept", "[to Bea] Invite sent",
			"[to Alex] Reds was disbanded", "[to Bea] Reds was disbanded", "[to Cid] Reds was disbanded",
			"[to Dan] You have no invite to accept",
			"[console] There are no teams"),
			this.run("Bea: /spc_teams rename Reds", "Alex: /spc_teams promote Dan", "Alex: /spc_teams promote Bea", "Alex: /spc_teams promote Bea", "Bea: /spc_teams kick Alex",
				"Bea: /spc_teams rename Reds", "Bea: /spc_teams rename Reds", "Bea: /spc_teams transfer Cid", "Alex: /spc_teams transfer Cid", "Alex: /spc_teams transfer Alex",
				"Alex: /spc_teams transfer Bea", "Alex: /spc_teams demote Alex", "Alex: /spc_teams disband", "Bea: /spc_teams invite Dan", "Bea: /spc_teams disband", "Dan: /spc_teams accept", "/spc_teams teams"));
	}

	@Test
	void teamsListsIdsAndNamesAndInfoShowsRanks()
	{
		// The console has no team of its own, so info with no id reports a missing team.
		assertEquals(List.of("[console] There are no teams", "[console] That team does not exist", "[to Alex] You are not in a team"),
			this.run("/spc_teams teams", "/spc_teams info", "Alex: /spc_teams info"));
		// The empty team is made with no display name and is later listed as 'empty'.
		this.run("Alex: /spc_teams create red \"Red Team\"", "Alex: /spc_teams invite Bea", "Bea: /spc_teams accept", "Alex: /spc_teams invite Cid", "Cid: /spc_teams accept",
			"Alex: /spc_teams promote Bea", "/spc_teams_sysadmin create empty");
		assertEquals(List.of("[to Bea] <teamId> ['<displayName>'] :: red ['Red Team'] :: empty ['empty']", "[to Cid] red ['Red Team']\n\u25c6 Alex\n\u25c7 Bea\nCid",
			"[console] empty ['empty']\nThe team has no members", "[console] That team does not exist"),
			this.run("Bea: /spc_teams teams", "Cid: /spc_teams info", "/spc_teams info empty", "/spc_teams info nope"));
	}

	@Test
	void sysadminCommandsNeedLevelTwoAndFollowForceAndInform()
	{
		this.run("Alex: /spc_teams create red");
		// Bea's sysadmin command is an unknown command until /op. With false, add via @a takes
		// only Bea and Cid and leaves Alex in red, while true moves him out of red. Red survives
		// without members, since Alex is later made its leader. The lines "kick Cid true" and
		// "transfer red Alex true" add nothing to the expected output.
		assertEquals(List.of(
			"[to Bea] Unknown command at position 0: <--[HERE]",
			"[console] Made Bea a server operator", "[to Bea] Team green created as Greens",
			"[console] A team with that id already exists",
			"[console] That team does not exist",
			"[console] The team already has that name",
			"[console] Team green renamed from Greens to Verts",
			"[to Bea] An administrator added you to Verts", "[to Bea] Cid joined the team", "[to Cid] An administrator added you to Verts", "[console] Added 2 players to team green [Bea, Cid]",
			"[to Alex] An administrator removed you from red", "[to Bea] Alex joined the team", "[to Cid] Alex joined the team", "[to Alex] An administrator added you to Verts", "[console] Added 1 players to team green [Alex]",
			"[to Alex] Cid left the team", "[to Bea] Cid left the team", "[console] Kicked 1 players from their teams [Cid]",
			"[to Cid] You are now the leader of Verts", "[console] Team green is now led by Cid",
			"[to Alex] An administrator removed you from Verts", "[to Alex] You are now the leader of red", "[console] Team red is now led by Alex",
			"[to Bea] An administrator disbanded Verts", "[to Cid] An administrator disbanded Verts", "[console] Team green disbanded",
			"[console] That team does not exist"),
			this.run("Bea: /spc_teams_sysadmin create x", "/op Bea", "Bea: /spc_teams_sysadmin create green Greens", "/spc_teams_sysadmin create green",
				"/spc_teams_sysadmin rename nope X", "/spc_teams_sysadmin rename green Greens", "/spc_teams_sysadmin rename green Verts",
				"/spc_teams_sysadmin add green @a false", "/spc_teams_sysadmin add green Alex true", "/spc_teams_sysadmin kick Cid false", "/spc_teams_sysadmin kick Cid true",
				"/spc_teams_sysadmin transfer green Cid false", "/spc_teams_sysadmin transfer red Alex false", "/spc_teams_sysadmin transfer red Alex true",
				"/spc_teams_sysadmin disband green", "/spc_teams_sysadmin disband green"));
	}

	@Test
	void teamMessagesReachTheOnlineMembersWithTheSendersRank()
	{
		this.run("Alex: /spc_teams create red", "Alex: /spc_teams invite Bea", "Bea: /spc_teams accept", "Alex: /spc_teams promote Bea");
		// Each online member gets the message prefixed with the sender's rank mark, and Cid, who
		// has no team, is refused.
		assertEquals(List.of("[to Alex] [team] \u25c7 Bea: hello there", "[to Bea] [team] \u25c7 Bea: hello there", "[to Alex] [team] \u25c6 Alex: hi", "[to Bea] [team] \u25c6 Alex: hi", "[to Cid] You are not in a team"),
			this.run("Bea: /msg_team hello there", "Alex: /msg_team hi", "Cid: /msg_team hi"));
	}

	@Test
	void teamsAreAsTheyWereAfterTheServerStartsAgain()
	{
		this.run("Alex: /spc_teams create red", "Alex: /spc_teams invite Bea", "Bea: /spc_teams accept", "Alex: /spc_teams promote Bea", "Alex: /spc_teams rename Reds",
			"Cid: /spc_teams create blue", "Cid: /spc_teams disband", "/spc_teams_sysadmin create empty");
		// Captured before stopping, including the answer for the disbanded blue and for the
		// memberless empty team.
		List<String> before = this.run("/spc_teams teams", "/spc_teams info red", "/spc_teams info empty", "/spc_teams info blue");
		this.run("stop");
		// Runs the @BeforeEach method again: a new host in the same directory, with the three
		// players joining once more.
		this.start();
		assertEquals(before, this.run("/spc_teams teams", "/spc_teams info red", "/spc_teams info empty", "/spc_teams info blue"));
	}

	/** On the server: the server stops and another world, with no saved teams, starts in the same game. */
	public static class OtherWorld implements Function<Object, Object>
	{
		@Override
		public Object apply(Object directory)
		{
			// Stops the running server and starts another in the given directory, then lists the
			// teams known afterwards.
			ServerSide.server().stop();
			new MinecraftServer((Path) directory, text -> { }).start();
			return new ArrayList<>(TeamHelper.getTeams());
		}
	}

	@Test
	void anotherWorldWithNoSavedTeamsHasNone()
	{
		this.run("Alex: /spc_teams create red");
		// A subdirectory apart from the world where red was made; the expected empty list shows
		// red is not carried into it.
		assertEquals(List.of(), this.host.onServer(OtherWorld.class, this.run.resolve("other")));
	}

	@Test
	void clientsLearnTheirOwnTeamAndRankAndTheTeamIdsButNeverChangeTheServers()
	{
		this.run("Alex: /spc_teams create red \"Red Team\"", "Alex: /spc_teams invite Bea", "Bea: /spc_teams accept", "Alex: /spc_teams promote Bea");
		// Alex leads, so he reports rank 3; Bea reports 2 as manager and 1 after her demotion.
		assertEquals(List.of("red 3", "red=Red Team"), this.host.onClient("Alex", Teams.class, null));
		assertEquals(List.of("red 2", "red=Red Team"), this.host.onClient("Bea", Teams.class, null));
		this.run("Alex: /spc_teams demote Bea");
		assertEquals(List.of("red 1", "red=Red Team"), this.host.onClient("Bea", Teams.class, null));
		// Cid, who is in no team, knows no team ids until he runs the teams command below.
		assertEquals(List.of("none"), this.host.onClient("Cid", Teams.class, null));
		this.run("Cid: /spc_teams teams");
		assertEquals(List.of("none", "fake=fake", "red=Red Team"), this.host.onClient("Cid", Teams.class, "fake"));
		// The fake team made on Cid's client does not appear on the server.
		assertEquals(List.of("red=Red Team"), this.host.onServer(Teams.class, "server"));
		this.run("Bea: /spc_teams leave");
		// After leaving, Bea's client is expected to know neither her team nor any team id; the
		// same holds for Alex after he disbands red.
		assertEquals(List.of("none"), this.host.onClient("Bea", Teams.class, null));
		this.run("Alex: /spc_teams disband");
		assertEquals(List.of("none"), this.host.onClient("Alex", Teams.class, null));
	}
}
