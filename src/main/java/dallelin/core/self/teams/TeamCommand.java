/*
 * Registers three command trees for player-run teams: spc_teams for players, spc_teams_sysadmin
 * (gated by method_9259(2)) for operators, and msg_team for team chat. Each handler resolves a
 * PlayerTeam through TeamHelper, checks membership and rank (leader, manager or plain member),
 * then changes the team and sends translated messages to the executor, the target and the online
 * members. Pending invitations exist only in the static INVITE_CACHE: invite writes to it, accept
 * reads and clears it, and both disband paths prune it. Every handler returns 0 to the dispatcher,
 * whatever the outcome.
 */
package dallelin.core.self.teams;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2178;
import net.minecraft.class_2186;
import net.minecraft.class_2196;
import net.minecraft.class_2232;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.core.common.NameCache;
import dallelin.core.platform.Services;
import dallelin.core.self.network.PacketTeamIdSync;

public class TeamCommand
{
	/**
	 * Messages that take no arguments are built once here as class_2561 values from translation
	 * keys. Keys that need arguments, such as RENAME_SUCCESS, are kept as Strings and formatted on
	 * each call with method_43469 and an Object[] of values.
	 */
	private static final class_2561 CREATE_TEAM_SUCCESS = class_2561.method_43471("shetiphiancore.team.create.success");
	private static final class_2561 CREATE_TEAM_FAIL_IN_TEAM = class_2561.method_43471("shetiphiancore.team.create.fail.inteam");
	private static final class_2561 CREATE_TEAM_FAIL_EXISTS = class_2561.method_43471("shetiphiancore.team.create.fail.exists");

	private static final String RENAME_SUCCESS = "shetiphiancore.team.rename.success";
	private static final class_2561 RENAME_FAIL = class_2561.method_43471("shetiphiancore.team.rename.fail.same");

	private static final class_2561 SEND_INVITE_SUCCESS = class_2561.method_43471("shetiphiancore.team.invite.send.success");
	private static final class_2561 SEND_INVITE_FAIL_ALREADY_MEMBER = class_2561.method_43471("shetiphiancore.team.invite.send.fail.member");
	private static final String SEND_INVITE_FAIL_PENDING = "shetiphiancore.team.invite.send.fail.pending";
	private static final String INVITE_NOTICE = "shetiphiancore.team.invite.receive.notice";

	private static final String ACCEPT_INVITE_SUCCESS = "shetiphiancore.team.invite.accept.success";
	private static final String ACCEPT_INVITE_SUCCESS_NOTICE = "shetiphiancore.team.invite.accept.success.notice";
	private static final class_2561 ACCEPT_INVITE_FAIL_PERMISSIONS = class_2561.method_43471("shetiphiancore.team.invite.accept.fail.permissions");
	private static final class_2561 ACCEPT_INVITE_FAIL_MEMBER = class_2561.method_43471("shetiphiancore.team.invite.accept.fail.member");
	private static final class_2561 ACCEPT_INVITE_FAIL_IN_TEAM = class_2561.method_43471("shetiphiancore.team.invite.accept.fail.inteam");
	private static final class_2561 ACCEPT_INVITE_FAIL_NO_INVITE = class_2561.method_43471("shetiphiancore.team.invite.accept.fail.noinvite");

	private static final class_2561 LEAVE_SUCCESS = class_2561.method_43471("shetiphiancore.team.leave.success");
	private static final String LEAVE_SUCCESS_NOTICE = "shetiphiancore.team.leave.success.notice";
	private static final class_2561 LEAVE_FAILED_LEADER = class_2561.method_43471("shetiphiancore.team.leave.fail.leader");

	private static final class_2561 KICK_SUCCESS = class_2561.method_43471("shetiphiancore.team.kick.success");
	private static final class_2561 KICK_SUCCESS_NOTICE = class_2561.method_43471("shetiphiancore.team.kick.success.notice");
	private static final class_2561 KICK_FAIL_RANK = class_2561.method_43471("shetiphiancore.team.kick.fail.rank");
	private static final class_2561 KICK_FAIL_WRONG_TEAM = class_2561.method_43471("shetiphiancore.team.kick.fail.team");

	private static final class_2561 PROMOTE_SUCCESS = class_2561.method_43471("shetiphiancore.team.rank.promote.success");
	private static final class_2561 PROMOTED = class_2561.method_43471("shetiphiancore.team.rank.promote.success.notice");
	private static final class_2561 PROMOTE_FAIL_ALREADY_MANAGER = class_2561.method_43471("shetiphiancore.team.rank.promote.fail.manager");
	private static final class_2561 PROMOTE_FAIL_USER_NOT_IN_TEAM = class_2561.method_43471("shetiphiancore.team.rank.promote.fail.not_member");

	private static final class_2561 DEMOTE_SUCCESS = class_2561.method_43471("shetiphiancore.team.rank.demote.success");
	private static final class_2561 DEMOTED = class_2561.method_43471("shetiphiancore.team.rank.demote.success.notice");
	private static final class_2561 DEMOTE_SELF_SUCCESS = class_2561.method_43471("shetiphiancore.team.rank.demote.success.self");

	private static final class_2561 TRANSFER_SUCCESS = class_2561.method_43471("shetiphiancore.team.transfer.success");
	private static final String TRANSFER_SUCCESS_NOTICE = "shetiphiancore.team.transfer.success.notice";
	private static final class_2561 TRANSFER_FAIL_SAME = class_2561.method_43471("shetiphiancore.team.transfer.fail.same");

	private static final String DISBAND_SUCCESS = "shetiphiancore.team.disband.success";

	private static final class_2561 NO_TEAMS = class_2561.method_43471("shetiphiancore.team.no_teams");
	private static final class_2561 TEAM_HAS_NO_MEMBERS = class_2561.method_43471("shetiphiancore.team.members.empty");
	private static final class_2561 TEAM_DOESNT_EXIST = class_2561.method_43471("shetiphiancore.team.members.error.noteam");
	private static final class_2561 YOUR_NOT_IN_A_TEAM = class_2561.method_43471("shetiphiancore.team.error.no_team");
	private static final class_2561 YOUR_NOT_THE_TEAM_LEADER = class_2561.method_43471("shetiphiancore.team.error.not_leader");
	private static final class_2561 YOUR_NOT_A_TEAM_MANAGER = class_2561.method_43471("shetiphiancore.team.error.not_manager.self");
	private static final class_2561 PLAYER_NOT_A_TEAM_MANAGER = class_2561.method_43471("shetiphiancore.team.error.not_manager.other");

	private static final String SYSADMIN_CREATE_TEAM = "shetiphiancore.team.sysadmin.create.success";
	private static final String SYSADMIN_RENAME_SUCCESS = "shetiphiancore.team.sysadmin.rename.success";
	private static final String SYSADMIN_KICK_SUCCESS = "shetiphiancore.team.sysadmin.kick.success";
	private static final String SYSADMIN_KICKED_FROM_TEAM = "shetiphiancore.team.sysadmin.kick.inform";
	private static final String SYSADMIN_ADD_SUCCESS = "shetiphiancore.team.sysadmin.add.success";
	private static final String SYSADMIN_ADDED_TO_TEAM = "shetiphiancore.team.sysadmin.add.inform";
	private static final String SYSADMIN_TRANSFER_SUCCESS = "shetiphiancore.team.sysadmin.transfer.success";
	private static final String SYSADMIN_DISBAND_SUCCESS = "shetiphiancore.team.sysadmin.disband.success";
	private static final String SYSADMIN_TEAM_DISBANDED = "shetiphiancore.team.sysadmin.disband.inform";

	// pending invites, keyed by the invited player
	private static final Cache<class_3222, Pair<PlayerTeam, class_1657>> INVITE_CACHE = CacheBuilder.newBuilder().expireAfterWrite(15, TimeUnit.MINUTES).build();

	/**
	 * Rank prefixes are placed before a name in info listings and in msg_team chat lines. The
	 * leader and manager prefixes are different strings, so readers can tell the two ranks apart.
	 */
	private static final String RANK_LEADER = "\u25c6 ";
	private static final String RANK_MANAGER = "\u25c7 ";

	/**
	 * The whole command grammar is built on each call. Argument names such as "teamId", "player",
	 * "players", "force" and "inform" must match the names read back in the executes lambdas, or
	 * lookup of that argument fails.
	 */
	public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment)
	{
		// In the player tree, create and info can each run at two depths. create without
		// displayName falls back to the team id as a literal name. info without teamId passes
		// null, which info treats as the executor's own team.
		dispatcher.register(
			class_2170.method_9247("spc_teams")
				.then(class_2170.method_9247("create")
					.then(class_2170.method_9244("teamId", class_2232.method_9441())
						  .executes(c -> TeamCommand.createTeam(c.getSource(), class_2232.method_9443(c, "teamId")))
						  .then(class_2170.method_9244("displayName", class_2178.method_9281(registryAccess))
							.executes(c -> TeamCommand.createTeam(c.getSource(), class_2232.method_9443(c, "teamId"), class_2178.method_9280(c, "displayName")))
						  )
					)
				)
				.then(class_2170.method_9247("rename")
					.then(class_2170.method_9244("displayName", class_2178.method_9281(registryAccess))
						.executes(c -> TeamCommand.rename(c.getSource(), class_2178.method_9280(c, "displayName")))
					)
				)
				.then(class_2170.method_9247("invite")
					.then(class_2170.method_9244("player", class_2186.method_9305())
						.executes(c -> TeamCommand.invite(c.getSource(), class_2186.method_9315(c, "player")))
					)
				)
				.then(class_2170.method_9247("accept")
					.executes(c -> TeamCommand.accept(c.getSource()))
				)
				.then(class_2170.method_9247("leave")
					.executes(c -> TeamCommand.leave(c.getSource()))
				)
				.then(class_2170.method_9247("kick")
					.then(class_2170.method_9244("player", class_2186.method_9305())
						.executes(c -> TeamCommand.kick(c.getSource(), class_2186.method_9315(c, "player")))
					)
				)
				.then(class_2170.method_9247("promote")
					.then(class_2170.method_9244("player", class_2186.method_9305())
						.executes(c -> TeamCommand.promote(c.getSource(), class_2186.method_9315(c, "player")))
					)
				)
				.then(class_2170.method_9247("demote")
					.then(class_2170.method_9244("player", class_2186.method_9305())
						.executes(c -> TeamCommand.demote(c.getSource(), class_2186.method_9315(c, "player")))
					)
				)
				.then(class_2170.method_9247("transfer")
					.then(class_2170.method_9244("player", class_2186.method_9305())
						.executes(c -> TeamCommand.transfer(c.getSource(), class_2186.method_9315(c, "player")))
					)
				)
				.then(class_2170.method_9247("disband")
					.executes(c -> TeamCommand.disband(c.getSource()))
				)
				.then(class_2170.method_9247("teams")
					.executes(c -> TeamCommand.teams(c.getSource()))
				).then(class_2170.method_9247("info")
					.executes(c -> TeamCommand.info(c.getSource(), null))
					.then(class_2170.method_9244("teamId", new TeamArgument())
						.executes(c -> TeamCommand.info(c.getSource(), TeamArgument.get(c, "teamId")))
					)
				)
		);

		// The requires predicate is attached at the root, so every sysadmin subcommand below it
		// needs method_9259(2) to pass. Here, unlike the player tree, the team is named explicitly
		// with TeamArgument rather than taken from the executor's own membership.
		dispatcher.register(
			class_2170.method_9247("spc_teams_sysadmin")
				.requires(cs -> cs.method_9259(2))
				.then(class_2170.method_9247("create")
					.then(class_2170.method_9244("teamId", class_2232.method_9441())
						.executes(c -> TeamCommand.sysadmin_createTeam(c.getSource(), class_2232.method_9443(c, "teamId")))
						.then(class_2170.method_9244("displayName", class_2178.method_9281(registryAccess))
							.executes(c -> TeamCommand.sysadmin_createTeam(c.getSource(), class_2232.method_9443(c, "teamId"), class_2178.method_9280(c, "displayName")))
						)
					)
				)
				.then(class_2170.method_9247("rename")
					.then(class_2170.method_9244("teamId", new TeamArgument())
						.then(class_2170.method_9244("displayName", class_2178.method_9281(registryAccess))
							.executes(c -> TeamCommand.sysadmin_rename(c.getSource(), TeamArgument.get(c, "teamId"), class_2178.method_9280(c, "displayName")))
						)
					)
				)
				.then(class_2170.method_9247("kick")
					.then(class_2170.method_9244("players", class_2186.method_9308())
						.then(class_2170.method_9244("inform", BoolArgumentType.bool())
							.executes(c -> TeamCommand.sysadmin_kick(c.getSource(), class_2186.method_9312(c, "players"), BoolArgumentType.getBool(c, "inform")))
						)
					)
				)
				.then(class_2170.method_9247("add")
					.then(class_2170.method_9244("teamId", new TeamArgument())
						.then(class_2170.method_9244("players", class_2186.method_9308())
							.then(class_2170.method_9244("force", BoolArgumentType.bool())
								.executes(c -> TeamCommand.sysadmin_add(c.getSource(), TeamArgument.get(c, "teamId"), class_2186.method_9312(c, "players"), BoolArgumentType.getBool(c, "force")))
							)
						)
					)
				)
				.then(class_2170.method_9247("transfer")
					.then(class_2170.method_9244("teamId", new TeamArgument())
						.then(class_2170.method_9244("player", class_2186.method_9305())
							.then(class_2170.method_9244("force", BoolArgumentType.bool())
								.executes(c -> TeamCommand.sysadmin_transfer(c.getSource(), TeamArgument.get(c, "teamId"), class_2186.method_9315(c, "player"), BoolArgumentType.getBool(c, "force")))
							)
						)
					)
				)
				.then(class_2170.method_9247("disband")
					.then(class_2170.method_9244("teamId", new TeamArgument())
						.executes(c -> TeamCommand.sysadmin_disband(c.getSource(), TeamArgument.get(c, "teamId")))
					)
				)
		);

		// msg_team takes a single message argument parsed by class_2196. The result goes to
		// teamMessage, which finds the recipients itself.
		dispatcher.register(
			class_2170.method_9247("msg_team")
				.then(class_2170.method_9244("message", class_2196.method_9340())
					.executes(c -> TeamCommand.teamMessage(c.getSource(), class_2196.method_9339(c, "message")))
				)
		);
	}

	/**
	 * Uses teamId.method_12832(), the same string the team is keyed by, as the literal display
	 * name. The new team's name therefore reads the same as its id until someone renames it.
	 */
	private static int createTeam(class_2168 source, class_2960 teamId)
	{
		return createTeam(source, teamId, class_2561.method_43470(teamId.method_12832()));
	}

	/**
	 * Checks run in a fixed order. First the source entity must be a class_3222, otherwise nothing
	 * is sent at all. Then the id must be unused, which yields the fail.exists message. Last, the
	 * executor must not already be in a team, which yields the fail.inteam message.
	 */
	private static int createTeam(class_2168 source, class_2960 teamId, class_2561 displayName)
	{
		if (source.method_9228() instanceof class_3222 executor)
		{
			if (!TeamHelper.doesTeamExist(teamId.method_12832()))
			{
				if (TeamHelper.getTeam(executor) == null)
				{
					// The executor is passed as the founding player. sysadmin_createTeam passes
					// null here instead.
					PlayerTeam.create(teamId.method_12832(), executor, displayName);
					source.method_9226(() -> CREATE_TEAM_SUCCESS, false);
				}
				else
					source.method_9213(CREATE_TEAM_FAIL_IN_TEAM);
			}
			else
				source.method_9213(CREATE_TEAM_FAIL_EXISTS);
		}

		return 0;
	}

	/**
	 * Only a manager may rename the team. A false result from changeDisplayName is reported with
	 * the rename.fail.same message.
	 */
	private static int rename(class_2168 source, class_2561 displayName)
	{
		if (source.method_9228() instanceof class_3222 executor)
		{
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.method_5667()))
				{
					// The old name is captured before changeDisplayName, so the success message
					// can show both the old name and the new one.
					class_2561 oldName = eTeam.getDisplayName();

					if (eTeam.changeDisplayName(displayName))
					{
						class_5250 message = class_2561.method_43469(RENAME_SUCCESS, new Object[] { oldName, eTeam.getDisplayName() });
						source.method_9226(() -> message, false);
					}
					else
						source.method_9213(RENAME_FAIL);
				}
				else
					source.method_9213(YOUR_NOT_A_TEAM_MANAGER);
			}
			else
				source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static int invite(class_2168 source, class_3222 target)
	{
		if (source.method_9228() instanceof class_3222 executor)
		{
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.method_5667()))
				{
					// A target holds at most one pending invite, from any team. A second invite
					// fails with the pending message until the first is accepted, expires, or is
					// removed by a disband.
					Pair<PlayerTeam, class_1657> cachedInvite = INVITE_CACHE.getIfPresent(target);

					if (cachedInvite == null)
					{
						// eTeam is non-null at this point, so calling equals is fine even when the
						// target has no team (a null argument). In that case the target is treated
						// as not yet a member.
						if (!eTeam.equals(TeamHelper.getTeam(target.method_5667())))
						{
							// The arguments are the team name, the accept command text, and 15,
							// which matches the cache's 15-minute expireAfterWrite.
							target.method_43496(class_2561.method_43469(INVITE_NOTICE, new Object[] { eTeam.getDisplayName(), "'/spc_teams " + "accept" + "'", 15 }));
							// The inviter is stored with the team so that accept can check again
							// whether the inviter still has manager rights at the moment of
							// acceptance.
							INVITE_CACHE.put(target, Pair.of(eTeam, executor));
							source.method_9226(() -> SEND_INVITE_SUCCESS, false);
						}
						else
							source.method_9213(SEND_INVITE_FAIL_ALREADY_MEMBER);
					}
					else
					{
						source.method_9213(class_2561.method_43469(SEND_INVITE_FAIL_PENDING, new Object[] { cachedInvite.getLeft().getDisplayName() }));
					}
				}
				else
					source.method_9213(YOUR_NOT_A_TEAM_MANAGER);
			}
			else
				source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Outcomes: with no cached invite, the noinvite message. If the executor is already in the
	 * invited team, fail.member. If in another team, fail.inteam. Otherwise the inviter's rank
	 * decides.
	 */
	private static int accept(class_2168 source)
	{
		if (source.method_9228() instanceof class_3222 executor)
		{
			Pair<PlayerTeam, class_1657> cachedInvite = INVITE_CACHE.getIfPresent(executor);

			if (cachedInvite != null)
			{
				PlayerTeam eTeam = TeamHelper.getTeam(executor);

				if (eTeam == null)
				{
					PlayerTeam team = cachedInvite.getLeft();

					// Permission is checked when the invite is accepted, not when it was sent. For
					// example, if the inviter was demoted after sending, accept fails with the
					// permissions message and the invite stays cached until it expires.
					if (team.isManager(cachedInvite.getRight().method_5667()))
					{
						// notifyTeam runs before team.add. The member list it reads is taken while
						// the joiner is still outside the team.
						notifyTeam(source.method_9211(), team.getMembers(), executor, true);
						team.add(executor);
						// The invite is removed only on success. Every failure branch leaves it in
						// the cache.
						INVITE_CACHE.invalidate(executor);
						class_5250 message = class_2561.method_43469(ACCEPT_INVITE_SUCCESS, new Object[] { team.getDisplayName() });
						source.method_9226(() -> message, false);
					}
					else
						source.method_9213(ACCEPT_INVITE_FAIL_PERMISSIONS);
				}
				else if (eTeam.equals(cachedInvite.getLeft()))
					source.method_9213(ACCEPT_INVITE_FAIL_MEMBER);
				else
					source.method_9213(ACCEPT_INVITE_FAIL_IN_TEAM);
			}
			else
				source.method_9213(ACCEPT_INVITE_FAIL_NO_INVITE);
		}

		return 0;
	}

	/**
	 * The leader may never leave. They have to transfer leadership or disband first. kick on
	 * oneself also ends up here.
	 */
	private static int leave(class_2168 source)
	{
		if (source.method_9228() instanceof class_3222 executor)
		{
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				UUID eId = executor.method_5667();

				if (!eId.equals(eTeam.getLeader()))
				{
					// leave runs before notifyTeam, so the member list read for the notice
					// reflects the team after the executor has left.
					eTeam.leave(executor);
					source.method_9226(() -> LEAVE_SUCCESS, false);
					notifyTeam(source.method_9211(), eTeam.getMembers(), executor, false);
				}
				else
					source.method_9213(LEAVE_FAILED_LEADER);
			}
			else
				source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * The message is built once, from the joining or leaving key with the player's method_5476()
	 * name. It goes only to players in the server list from method_3760().method_14571() whose
	 * UUID appears in members. Each lookup is a linear List.contains.
	 */
	private static void notifyTeam(MinecraftServer server, List<UUID> members, class_3222 player, boolean joining)
	{
		class_5250 message = class_2561.method_43469(joining ? ACCEPT_INVITE_SUCCESS_NOTICE : LEAVE_SUCCESS_NOTICE, new Object[] { player.method_5476() });
		server.method_3760().method_14571().forEach(p -> { if (members.contains(p.method_5667())) p.method_43496(message); });
	}

	private static int kick(class_2168 source, class_3222 target)
	{
		if (source.method_9228() instanceof class_3222 executor)
		{
			// Kicking yourself is routed to leave. So a leader trying it gets the
			// leave.fail.leader message instead of a kick.
			if (executor.equals(target)) return leave(source);

			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				UUID eID = executor.method_5667();

				if (eTeam.equals(TeamHelper.getTeam(target.method_5667())))
				{
					// The leader may kick any member. A manager may kick only non-managers. For
					// example, manager M kicking manager N gives kick.fail.rank, while leader L
					// kicking N succeeds.
					if (eID.equals(eTeam.getLeader()) || (eTeam.isManager(eID) && !eTeam.isManager(target.method_5667())))
					{
						eTeam.kick(target);
						// Only the kicked player is told. The remaining members receive no notice
						// from this path.
						target.method_43496(KICK_SUCCESS_NOTICE);
						source.method_9226(() -> KICK_SUCCESS, false);
					}
					else
						source.method_9213(KICK_FAIL_RANK);
				}
				else
					source.method_9213(KICK_FAIL_WRONG_TEAM);
			}
			else
				source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Requires a manager executor and a target whose UUID is in the member list. A false result
	 * from promote is reported as the target already being a manager.
	 */
	private static int promote(class_2168 source, class_3222 target)
	{
		if (source.method_9228() instanceof class_3222 executor)
		{
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.method_5667()))
				{
					if (eTeam.getMembers().contains(target.method_5667()))
					{
						if (eTeam.promote(target))
						{
							target.method_43496(PROMOTED);
							source.method_9226(() -> PROMOTE_SUCCESS, false);
						}
						else
							source.method_9213(PROMOTE_FAIL_ALREADY_MANAGER);
					}
					else
						source.method_9213(PROMOTE_FAIL_USER_NOT_IN_TEAM);
				}
				else
					source.method_9213(YOUR_NOT_A_TEAM_MANAGER);
			}
			else
				source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * There is no member check on the target here, so any failure from demote is reported as the
	 * player not being a manager. A manager may demote themselves. They then get the self message,
	 * and no separate notice is sent to the target.
	 */
	private static int demote(class_2168 source, class_3222 target)
	{
		if (source.method_9228() instanceof class_3222 executor)
		{
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.method_5667()))
				{
					if (eTeam.demote(target))
					{
						if (executor.equals(target))
							source.method_9226(() -> DEMOTE_SELF_SUCCESS, false);
						else
						{
							target.method_43496(DEMOTED);
							source.method_9226(() -> DEMOTE_SUCCESS, false);
						}
					}
					else
						source.method_9213(PLAYER_NOT_A_TEAM_MANAGER);
				}
				else
					source.method_9213(YOUR_NOT_A_TEAM_MANAGER);
			}
			else
				source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Leadership can pass only from the current leader to someone who is already a manager. A
	 * false result from transfer is reported with the transfer.fail.same message.
	 */
	private static int transfer(class_2168 source, class_3222 target)
	{
		if (source.method_9228() instanceof class_3222 executor)
		{
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (executor.method_5667().equals(eTeam.getLeader()))
				{
					if (eTeam.isManager(target.method_5667()))
					{
						if (eTeam.transfer(target))
						{
							target.method_43496(class_2561.method_43469(TRANSFER_SUCCESS_NOTICE, new Object[] { eTeam.getDisplayName() }));
							source.method_9226(() -> TRANSFER_SUCCESS, false);
						}
						else
							source.method_9213(TRANSFER_FAIL_SAME);
					}
					else
						source.method_9213(PLAYER_NOT_A_TEAM_MANAGER);
				}
				else
					source.method_9213(YOUR_NOT_THE_TEAM_LEADER);
			}
			else
				source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static int disband(class_2168 source)
	{
		if (source.method_9228() instanceof class_3222 executor)
		{
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (executor.method_5667().equals(eTeam.getLeader()))
				{
					// The message is built before deleteTeam, so the display name is read while
					// the team still exists.
					class_5250 message = class_2561.method_43469(DISBAND_SUCCESS, new Object[] { eTeam.getDisplayName() });
					List<UUID> players = TeamHelper.deleteTeam(eTeam.getId());
					// Removal goes through the cache's asMap view, which writes through. Any
					// pending invite whose team id matches the deleted team is dropped, so it
					// cannot be accepted later.
					INVITE_CACHE.asMap().values().removeIf(invite -> invite.getLeft().getId().equals(eTeam.getId()));
					// The notice goes to the UUIDs that deleteTeam returns, limited to players in
					// the server's player list.
					source.method_9211().method_3760().method_14571().forEach(p -> { if (players.contains(p.method_5667())) p.method_43496(message); });
				}
				else
					source.method_9213(YOUR_NOT_THE_TEAM_LEADER);
			}
			else
				source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * No class_3222 executor is needed, so any command source can list teams.
	 */
	private static int teams(class_2168 source)
	{
		Set<String> teams = TeamHelper.getTeams();

		if (!teams.isEmpty())
		{
			// A header line is followed, on the same component, by one segment per team id with
			// its display name. Section-sign formatting codes colour the separators.
			class_5250 message = class_2561.method_43470("\u00A77\u00A7o<teamId> ['<displayName>']\u00A7r");
			teams.forEach(id -> message.method_27693("\u00A75 :: \u00A7f").method_27693(id).method_27693("\u00A77 ['\u00A7f").method_10852(TeamHelper.getTeamDisplayName(id)).method_27693("\u00A77']"));
			message.method_27693("\u00A7r");
			source.method_9226(() -> message, false);

			// The id sync packet goes out only when method_3860() is true and method_44023()
			// returns a non-null player to receive it.
			if (source.method_9211().method_3860() && source.method_44023() != null)
				Services.NETWORK.sendToPlayer(PacketTeamIdSync.of(teams), source.method_44023());
		}
		else
			source.method_9213(NO_TEAMS);

		return 0;
	}

	/**
	 * A null teamId means the executor's own team. A player with no team gets the no_team error
	 * and an early return.
	 */
	private static int info(class_2168 source, String teamId)
	{
		if (teamId == null)
		{
			if (source.method_9228() instanceof class_3222 executor)
			{
				PlayerTeam eTeam = TeamHelper.getTeam(executor);

				if (eTeam == null)
				{
					source.method_9213(YOUR_NOT_IN_A_TEAM);
					return 0;
				}

				teamId = eTeam.getId();
			}
		}

		if (TeamHelper.doesTeamExist(teamId))
		{
			// The team is checked by doesTeamExist and then again by a null check on getTeam. If
			// getTeam still returns null, no message is sent.
			PlayerTeam eTeam = TeamHelper.getTeam(teamId);

			if (eTeam != null)
			{
				class_5250 message = class_2561.method_43470("\u00A7f").method_27693(teamId).method_27693("\u00A77 ['\u00A7f").method_10852(eTeam.getDisplayName()).method_27693("\u00A77']");
				List<UUID> members = eTeam.getMembers();

				if (!members.isEmpty())
				{
					// A null leader only skips the leader line. The manager and member lines are
					// still built.
					UUID leader = eTeam.getLeader();

					if (leader != null)
					{
						message.method_27693("\n");
						message.method_27693(RANK_LEADER + NameCache.getLastKnownUsername(leader));
					}

					StringBuilder bldManagers = new StringBuilder();
					// The manager line leaves out the leader's UUID, so the leader is listed only
					// once, under the leader prefix.
					eTeam.getManagers().forEach(p -> { if (!p.equals(leader)) bldManagers.append(NameCache.getLastKnownUsername(p)).append(", "); });

					if (bldManagers.length() > 0)
					{
						String names = bldManagers.toString();
						// The trailing ", " left by the loop is cut off. For example, "Ann, Bob, "
						// (10 chars) becomes substring(0, 8) = "Ann, Bob". This is reached only
						// when the builder is non-empty.
						names = names.substring(0, names.length() - 2);
						message.method_27693("\n");
						message.method_27693(RANK_MANAGER + names);
					}

					StringBuilder bldMembers = new StringBuilder();
					// Plain members are the UUIDs for which isManager is false. Anyone isManager
					// accepts has already been shown in, or left out of, the manager line.
					members.forEach(p -> { if (!eTeam.isManager(p)) bldMembers.append(NameCache.getLastKnownUsername(p)).append(", "); });

					if (bldMembers.length() > 0)
					{
						String names = bldMembers.toString();
						names = names.substring(0, names.length() - 2);
						message.method_27693("\n");
						message.method_27693(names);
					}
				}
				else
					message.method_10852(TEAM_HAS_NO_MEMBERS);

				source.method_9226(() -> message, false);
			}
		}
		else
			source.method_9213(TEAM_DOESNT_EXIST);


		return 0;
	}

	private static int sysadmin_createTeam(class_2168 source, class_2960 teamId)
	{
		return sysadmin_createTeam(source, teamId, class_2561.method_43470(teamId.method_12832()));
	}

	/**
	 * The team is created with no founding player, and no executor or membership is required.
	 * Success is sent with true as the second argument to method_9226, where the player commands
	 * pass false.
	 */
	private static int sysadmin_createTeam(class_2168 source, class_2960 teamId, class_2561 displayName)
	{
		if (!TeamHelper.doesTeamExist(teamId.method_12832()))
		{
			PlayerTeam team = PlayerTeam.create(teamId.method_12832(), null, displayName);
			source.method_9226(() -> class_2561.method_43469(SYSADMIN_CREATE_TEAM, new Object[] { team.getId(), team.getDisplayName() }), true);
		}
		else
			source.method_9213(CREATE_TEAM_FAIL_EXISTS);

		return 0;
	}

	/**
	 * Works on any team named by id, with no rank check. Messages otherwise match player rename,
	 * but the id is added to the success text.
	 */
	private static int sysadmin_rename(class_2168 source, String teamId, class_2561 displayName)
	{
		PlayerTeam eTeam = TeamHelper.getTeam(teamId);

		if (eTeam != null)
		{
			class_2561 oldName = eTeam.getDisplayName();

			if (eTeam.changeDisplayName(displayName))
			{
				source.method_9226(() -> class_2561.method_43469(SYSADMIN_RENAME_SUCCESS, new Object[] { teamId, oldName, eTeam.getDisplayName() }), true);
			}
			else
				source.method_9213(RENAME_FAIL);
		}
		else
			source.method_9213(TEAM_DOESNT_EXIST);

		return 0;
	}

	/**
	 * Players who are not in a team are skipped and not counted. AtomicInteger gives the lambda a
	 * mutable count. For example, kicking A, B and C, each in a team, gives count 3 and names "
	 * [A, B, C]". If nobody was in a team, nothing is sent.
	 */
	private static int sysadmin_kick(class_2168 source, Collection<class_3222> players, boolean inform)
	{
		AtomicInteger counter = new AtomicInteger();
		class_5250 names = class_2561.method_43470(" [");

		players.forEach(p -> {
			PlayerTeam current = TeamHelper.getTeam(p);

			if (current != null)
			{
				current.kick(p);

				if (inform)
				{
					p.method_43496(class_2561.method_43469(SYSADMIN_KICKED_FROM_TEAM, new Object[] { current.getDisplayName() }));
				}

				// Runs after kick, so the list used for the leave notice is read once the player
				// has been removed.
				notifyTeam(source.method_9211(), current.getMembers(), p, false);

				// A comma comes before every name except the first. This keeps the list free of a
				// leading or trailing separator.
				if (counter.get() > 0) names.method_27693(", ");
				counter.getAndIncrement();
				names.method_10852(p.method_5476());
			}
		});

		if (counter.get() > 0)
		{
			names.method_27693("]");
			source.method_9226(() -> class_2561.method_43469(SYSADMIN_KICK_SUCCESS, new Object[] { counter.get() }).method_10852(names), true);
		}

		return 0;
	}

	/**
	 * Adds each player to the named team. Without force, players already in any team are skipped
	 * without a message. With force, each player is first kicked from their current team and told
	 * so.
	 */
	private static int sysadmin_add(class_2168 source, String teamId, Collection<class_3222> players, boolean force)
	{
		PlayerTeam team = TeamHelper.getTeam(teamId);

		if (team != null)
		{
			AtomicInteger counter = new AtomicInteger();
			class_5250 names = class_2561.method_43470(" [");

			players.forEach(p -> {
				PlayerTeam current = TeamHelper.getTeam(p);

				if (current != null && force)
				{
					current.kick(p);
					p.method_43496(class_2561.method_43469(SYSADMIN_KICKED_FROM_TEAM, new Object[] { current.getDisplayName() }));
					notifyTeam(source.method_9211(), current.getMembers(), p, false);
					// current is a local inside the lambda, so it can be reassigned. Setting it to
					// null lets the force path fall through into the add branch below.
					current = null;
				}

				if (current == null)
				{
					// As in accept, the join notice is sent before team.add, using the member list
					// read at that point.
					notifyTeam(source.method_9211(), team.getMembers(), p, true);
					team.add(p);
					p.method_43496(class_2561.method_43469(SYSADMIN_ADDED_TO_TEAM, new Object[] { team.getDisplayName() }));

					if (counter.get() > 0) names.method_27693(", ");
					counter.getAndIncrement();
					names.method_10852(p.method_5476());
				}
			});

			if (counter.get() > 0)
			{
				names.method_27693("]");
				// The count and the bracketed name list are sent together. With zero players
				// added, no confirmation is sent.
				source.method_9226(() -> class_2561.method_43469(SYSADMIN_ADD_SUCCESS, new Object[] { counter.get(), teamId }).method_10852(names), true);
			}
		}
		else
			source.method_9213(TEAM_DOESNT_EXIST);

		return 0;
	}

	/**
	 * Makes the player leader of the named team. With force, the player is first kicked from any
	 * current team. Without force, a player who is already in a team matches neither branch and no
	 * message is sent.
	 */
	private static int sysadmin_transfer(class_2168 source, String teamId, class_3222 player, boolean force)
	{
		PlayerTeam team = TeamHelper.getTeam(teamId);

		if (team != null)
		{
			PlayerTeam current = TeamHelper.getTeam(player);

			if (current != null && force)
			{
				current.kick(player);
				player.method_43496(class_2561.method_43469(SYSADMIN_KICKED_FROM_TEAM, new Object[] { current.getDisplayName() }));
				current = null;
			}

			if (current == null)
			{
				// A false result from transfer is reported with the same message as in the player
				// transfer command.
				if (team.transfer(player))
				{
					player.method_43496(class_2561.method_43469(TRANSFER_SUCCESS_NOTICE, new Object[] { team.getDisplayName() }));
					source.method_9226(() -> class_2561.method_43469(SYSADMIN_TRANSFER_SUCCESS, new Object[] { teamId, player.method_5476() }), true);
				}
				else
					source.method_9213(TRANSFER_FAIL_SAME);
			}
		}
		else
			source.method_9213(TEAM_DOESNT_EXIST);

		return 0;
	}

	/**
	 * The display name is fetched before deleteTeam, while the team can still be looked up. Invite
	 * pruning and the member notice then follow, as in disband.
	 */
	private static int sysadmin_disband(class_2168 source, String teamId)
	{
		if (TeamHelper.doesTeamExist(teamId))
		{
			class_5250 message = class_2561.method_43469(SYSADMIN_TEAM_DISBANDED, new Object[] { TeamHelper.getTeamDisplayName(teamId) });
			List<UUID> players = TeamHelper.deleteTeam(teamId);
			INVITE_CACHE.asMap().values().removeIf(invite -> invite.getLeft().getId().equals(teamId));
			source.method_9211().method_3760().method_14571().forEach(p -> { if (players.contains(p.method_5667())) p.method_43496(message); });
			source.method_9226(() -> class_2561.method_43469(SYSADMIN_DISBAND_SUCCESS, new Object[] { teamId }), true);
		}
		else
			source.method_9213(TEAM_DOESNT_EXIST);

		return 0;
	}

	private static int teamMessage(class_2168 source, class_2561 message)
	{
		if (source.method_9228() instanceof class_3222 player)
		{
			PlayerTeam team = TeamHelper.getTeam(player);

			if (team != null)
			{
				// Leader is checked before manager, so the leader always gets the leader prefix
				// even if isManager also accepts them. Plain members get an empty prefix.
				String rank = player.method_5667().equals(team.getLeader()) ? RANK_LEADER : team.isManager(player.method_5667()) ? RANK_MANAGER : "";
				// The line is assembled as prefix "[team]" and rank, then the sender's
				// method_5476() name, then ":", then the message component unchanged.
				class_2561 chatLine = class_2561.method_43470("\u00A7a[team]\u00A7r " + rank).method_10852(player.method_5476()).method_27693("\u00A7a:\u00A7r ").method_10852(message);
				List<UUID> members = team.getMembers();
				source.method_9211().method_3760().method_14571().forEach(p -> { if (members.contains(p.method_5667())) p.method_43496(chatLine); });
			}
			else
				source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Parses a team id as a plain unquoted string and suggests the ids currently known to
	 * TeamHelper.
	 */
	public static class TeamArgument implements ArgumentType<String>
	{
		public static String get(final CommandContext<class_2168> context, final String name)
		{
			// Reads the value back as a String under the given argument name. That name must match
			// the one used when the argument was registered.
			return context.getArgument(name, String.class);
		}

		public <S> CompletableFuture<Suggestions> listSuggestions(final CommandContext<S> context, final SuggestionsBuilder builder)
		{
			// Suggestions are taken fresh from TeamHelper.getTeams() each time. Teams created or
			// deleted while typing show up on the next completion.
			return class_2172.method_9265(TeamHelper.getTeams(), builder);
		}

		@Override
		public String parse(StringReader reader)
		{
			// Parsing does not check that the team exists. Each handler that takes a TeamArgument
			// checks with getTeam or doesTeamExist and reports TEAM_DOESNT_EXIST itself.
			return reader.readUnquotedString();
		}
	}
}
