package dallelin.core.internal.teams;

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

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.ComponentArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.core.common.NameHelper;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.network.PacketTeamIdSync;

public class TeamCommand
{
	private static final Component CREATE_TEAM_SUCCESS = Component.m_237115_("shetiphiancore.team.create.success");
	private static final Component CREATE_TEAM_FAIL_IN_TEAM = Component.m_237115_("shetiphiancore.team.create.fail.inteam");
	private static final Component CREATE_TEAM_FAIL_EXISTS = Component.m_237115_("shetiphiancore.team.create.fail.exists");

	private static final String RENAME_SUCCESS = "shetiphiancore.team.rename.success";
	private static final Component RENAME_FAIL = Component.m_237115_("shetiphiancore.team.rename.fail.same");

	private static final Component SEND_INVITE_SUCCESS = Component.m_237115_("shetiphiancore.team.invite.send.success");
	private static final Component SEND_INVITE_FAIL_ALREADY_MEMBER = Component.m_237115_("shetiphiancore.team.invite.send.fail.member");
	private static final String SEND_INVITE_FAIL_PENDING = "shetiphiancore.team.invite.send.fail.pending";
	private static final String INVITE_NOTICE = "shetiphiancore.team.invite.receive.notice";

	private static final String ACCEPT_INVITE_SUCCESS = "shetiphiancore.team.invite.accept.success";
	private static final String ACCEPT_INVITE_SUCCESS_NOTICE = "shetiphiancore.team.invite.accept.success.notice";
	private static final Component ACCEPT_INVITE_FAIL_PERMISSIONS = Component.m_237115_("shetiphiancore.team.invite.accept.fail.permissions");
	private static final Component ACCEPT_INVITE_FAIL_MEMBER = Component.m_237115_("shetiphiancore.team.invite.accept.fail.member");
	private static final Component ACCEPT_INVITE_FAIL_IN_TEAM = Component.m_237115_("shetiphiancore.team.invite.accept.fail.inteam");
	private static final Component ACCEPT_INVITE_FAIL_NO_INVITE = Component.m_237115_("shetiphiancore.team.invite.accept.fail.noinvite");

	private static final Component LEAVE_SUCCESS = Component.m_237115_("shetiphiancore.team.leave.success");
	private static final String LEAVE_SUCCESS_NOTICE = "shetiphiancore.team.leave.success.notice";
	private static final Component LEAVE_FAILED_LEADER = Component.m_237115_("shetiphiancore.team.leave.fail.leader");

	private static final Component KICK_SUCCESS = Component.m_237115_("shetiphiancore.team.kick.success");
	private static final Component KICK_SUCCESS_NOTICE = Component.m_237115_("shetiphiancore.team.kick.success.notice");
	private static final Component KICK_FAIL_RANK = Component.m_237115_("shetiphiancore.team.kick.fail.rank");
	private static final Component KICK_FAIL_WRONG_TEAM = Component.m_237115_("shetiphiancore.team.kick.fail.team");

	private static final Component PROMOTE_SUCCESS = Component.m_237115_("shetiphiancore.team.rank.promote.success");
	private static final Component PROMOTED = Component.m_237115_("shetiphiancore.team.rank.promote.success.notice");
	private static final Component PROMOTE_FAIL_ALREADY_MANAGER = Component.m_237115_("shetiphiancore.team.rank.promote.fail.manager");
	private static final Component PROMOTE_FAIL_USER_NOT_IN_TEAM = Component.m_237115_("shetiphiancore.team.rank.promote.fail.not_member");

	private static final Component DEMOTE_SUCCESS = Component.m_237115_("shetiphiancore.team.rank.demote.success");
	private static final Component DEMOTED = Component.m_237115_("shetiphiancore.team.rank.demote.success.notice");
	private static final Component DEMOTE_SELF_SUCCESS = Component.m_237115_("shetiphiancore.team.rank.demote.success.self");

	private static final Component TRANSFER_SUCCESS = Component.m_237115_("shetiphiancore.team.transfer.success");
	private static final String TRANSFER_SUCCESS_NOTICE = "shetiphiancore.team.transfer.success.notice";
	private static final Component TRANSFER_FAIL_SAME = Component.m_237115_("shetiphiancore.team.transfer.fail.same");

	private static final String DISBAND_SUCCESS = "shetiphiancore.team.disband.success";

	private static final Component NO_TEAMS = Component.m_237115_("shetiphiancore.team.no_teams");
	private static final Component TEAM_HAS_NO_MEMBERS = Component.m_237115_("shetiphiancore.team.members.empty");
	private static final Component TEAM_DOESNT_EXIST = Component.m_237115_("shetiphiancore.team.members.error.noteam");
	private static final Component YOUR_NOT_IN_A_TEAM = Component.m_237115_("shetiphiancore.team.error.no_team");
	private static final Component YOUR_NOT_THE_TEAM_LEADER = Component.m_237115_("shetiphiancore.team.error.not_leader");
	private static final Component YOUR_NOT_A_TEAM_MANAGER = Component.m_237115_("shetiphiancore.team.error.not_manager.self");
	private static final Component PLAYER_NOT_A_TEAM_MANAGER = Component.m_237115_("shetiphiancore.team.error.not_manager.other");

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
	private static final Cache<ServerPlayer, Pair<PlayerTeam, Player>> INVITE_CACHE = CacheBuilder.newBuilder().expireAfterWrite(15, TimeUnit.MINUTES).build();

	private static final String RANK_LEADER = "\u25c6 ";
	private static final String RANK_MANAGER = "\u25c7 ";

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher)
	{
		dispatcher.register(
			Commands.m_82127_("spc_teams")
				.then(Commands.m_82127_("create")
					.then(Commands.m_82129_("teamId", ResourceLocationArgument.m_106984_())
						  .executes(c -> TeamCommand.createTeam(c.getSource(), ResourceLocationArgument.m_107011_(c, "teamId")))
						  .then(Commands.m_82129_("displayName", ComponentArgument.m_87114_())
							.executes(c -> TeamCommand.createTeam(c.getSource(), ResourceLocationArgument.m_107011_(c, "teamId"), ComponentArgument.m_87117_(c, "displayName")))
						  )
					)
				)
				.then(Commands.m_82127_("rename")
					.then(Commands.m_82129_("displayName", ComponentArgument.m_87114_())
						.executes(c -> TeamCommand.rename(c.getSource(), ComponentArgument.m_87117_(c, "displayName")))
					)
				)
				.then(Commands.m_82127_("invite")
					.then(Commands.m_82129_("player", EntityArgument.m_91466_())
						.executes(c -> TeamCommand.invite(c.getSource(), EntityArgument.m_91474_(c, "player")))
					)
				)
				.then(Commands.m_82127_("accept")
					.executes(c -> TeamCommand.accept(c.getSource()))
				)
				.then(Commands.m_82127_("leave")
					.executes(c -> TeamCommand.leave(c.getSource()))
				)
				.then(Commands.m_82127_("kick")
					.then(Commands.m_82129_("player", EntityArgument.m_91466_())
						.executes(c -> TeamCommand.kick(c.getSource(), EntityArgument.m_91474_(c, "player")))
					)
				)
				.then(Commands.m_82127_("promote")
					.then(Commands.m_82129_("player", EntityArgument.m_91466_())
						.executes(c -> TeamCommand.promote(c.getSource(), EntityArgument.m_91474_(c, "player")))
					)
				)
				.then(Commands.m_82127_("demote")
					.then(Commands.m_82129_("player", EntityArgument.m_91466_())
						.executes(c -> TeamCommand.demote(c.getSource(), EntityArgument.m_91474_(c, "player")))
					)
				)
				.then(Commands.m_82127_("transfer")
					.then(Commands.m_82129_("player", EntityArgument.m_91466_())
						.executes(c -> TeamCommand.transfer(c.getSource(), EntityArgument.m_91474_(c, "player")))
					)
				)
				.then(Commands.m_82127_("disband")
					.executes(c -> TeamCommand.disband(c.getSource()))
				)
				.then(Commands.m_82127_("teams")
					.executes(c -> TeamCommand.teams(c.getSource()))
				).then(Commands.m_82127_("info")
					.executes(c -> TeamCommand.info(c.getSource(), null))
					.then(Commands.m_82129_("teamId", new TeamArgument())
						.executes(c -> TeamCommand.info(c.getSource(), TeamArgument.get(c, "teamId")))
					)
				)
		);

		dispatcher.register(
			Commands.m_82127_("spc_teams_sysadmin")
				.requires(cs -> cs.m_6761_(2))
				.then(Commands.m_82127_("create")
					.then(Commands.m_82129_("teamId", ResourceLocationArgument.m_106984_())
						.executes(c -> TeamCommand.sysadmin_createTeam(c.getSource(), ResourceLocationArgument.m_107011_(c, "teamId")))
						.then(Commands.m_82129_("displayName", ComponentArgument.m_87114_())
							.executes(c -> TeamCommand.sysadmin_createTeam(c.getSource(), ResourceLocationArgument.m_107011_(c, "teamId"), ComponentArgument.m_87117_(c, "displayName")))
						)
					)
				)
				.then(Commands.m_82127_("rename")
					.then(Commands.m_82129_("teamId", new TeamArgument())
						.then(Commands.m_82129_("displayName", ComponentArgument.m_87114_())
							.executes(c -> TeamCommand.sysadmin_rename(c.getSource(), TeamArgument.get(c, "teamId"), ComponentArgument.m_87117_(c, "displayName")))
						)
					)
				)
				.then(Commands.m_82127_("kick")
					.then(Commands.m_82129_("players", EntityArgument.m_91470_())
						.then(Commands.m_82129_("inform", BoolArgumentType.bool())
							.executes(c -> TeamCommand.sysadmin_kick(c.getSource(), EntityArgument.m_91477_(c, "players"), BoolArgumentType.getBool(c, "inform")))
						)
					)
				)
				.then(Commands.m_82127_("add")
					.then(Commands.m_82129_("teamId", new TeamArgument())
						.then(Commands.m_82129_("players", EntityArgument.m_91470_())
							.then(Commands.m_82129_("force", BoolArgumentType.bool())
								.executes(c -> TeamCommand.sysadmin_add(c.getSource(), TeamArgument.get(c, "teamId"), EntityArgument.m_91477_(c, "players"), BoolArgumentType.getBool(c, "force")))
							)
						)
					)
				)
				.then(Commands.m_82127_("transfer")
					.then(Commands.m_82129_("teamId", new TeamArgument())
						.then(Commands.m_82129_("player", EntityArgument.m_91466_())
							.then(Commands.m_82129_("force", BoolArgumentType.bool())
								.executes(c -> TeamCommand.sysadmin_transfer(c.getSource(), TeamArgument.get(c, "teamId"), EntityArgument.m_91474_(c, "player"), BoolArgumentType.getBool(c, "force")))
							)
						)
					)
				)
				.then(Commands.m_82127_("disband")
					.then(Commands.m_82129_("teamId", new TeamArgument())
						.executes(c -> TeamCommand.sysadmin_disband(c.getSource(), TeamArgument.get(c, "teamId")))
					)
				)
		);

		dispatcher.register(
			Commands.m_82127_("msg_team")
				.then(Commands.m_82129_("message", MessageArgument.m_96832_())
					.executes(c -> TeamCommand.teamMessage(c.getSource(), MessageArgument.m_96835_(c, "message")))
				)
		);
	}

	/**
	 * The team id string doubles as the default display name.
	 */
	private static int createTeam(CommandSourceStack source, ResourceLocation teamId)
	{
		return createTeam(source, teamId, Component.m_237113_(teamId.m_135815_()));
	}

	private static int createTeam(CommandSourceStack source, ResourceLocation teamId, Component displayName)
	{
		// Every player command here needs a player as the source. Any other source gets no message
		// at all, and the command returns 0.
		if (source.m_81373_() instanceof ServerPlayer executor)
		{
			if (!TeamHelper.doesTeamExist(teamId.m_135815_()))
			{
				// A player may be in only one team, so creating a team requires having none.
				if (TeamHelper.getTeam(executor) == null)
				{
					// The creating player is passed in as the team's first member.
					PlayerTeam.create(teamId.m_135815_(), executor, displayName);
					source.m_288197_(() -> CREATE_TEAM_SUCCESS, false);
				}
				else
					source.m_81352_(CREATE_TEAM_FAIL_IN_TEAM);
			}
			else
				source.m_81352_(CREATE_TEAM_FAIL_EXISTS);
		}

		// Every command returns 0, whether it succeeds or fails.
		return 0;
	}

	private static int rename(CommandSourceStack source, Component displayName)
	{
		if (source.m_81373_() instanceof ServerPlayer executor)
		{
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.m_20148_()))
				{
					// The old name is captured first because changeDisplayName replaces it.
					Component oldName = eTeam.getDisplayName();

					// A false result from changeDisplayName is reported as the new name being the
					// same as the old one.
					if (eTeam.changeDisplayName(displayName))
					{
						MutableComponent message = Component.m_237110_("shetiphiancore.team.rename.success", new Object[] { oldName, eTeam.getDisplayName() });
						source.m_288197_(() -> message, false);
					}
					else
						source.m_81352_(RENAME_FAIL);
				}
				else
					source.m_81352_(YOUR_NOT_A_TEAM_MANAGER);
			}
			else
				source.m_81352_(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static int invite(CommandSourceStack source, ServerPlayer target)
	{
		if (source.m_81373_() instanceof ServerPlayer executor)
		{
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.m_20148_()))
				{
					// Any pending invite blocks a new one, even one from another team, until it is
					// accepted or expires.
					Pair<PlayerTeam, Player> cachedInvite = INVITE_CACHE.getIfPresent(target);

					if (cachedInvite == null)
					{
						// The target's team is looked up by UUID. A target with no team gets null,
						// which never equals eTeam, so the invite goes ahead.
						if (!eTeam.equals(TeamHelper.getTeam(target.m_20148_())))
						{
							MutableComponent invite = Component.m_237110_(INVITE_NOTICE, new Object[] { eTeam.getDisplayName(), "'/spc_teams " + "accept" + "'", 15 });
							target.m_213846_(invite);
							// The inviter is stored with the team so that accept can check their
							// rank again later.
							INVITE_CACHE.put(target, Pair.of(eTeam, executor));
							source.m_288197_(() -> SEND_INVITE_SUCCESS, false);
						}
						else
							source.m_81352_(SEND_INVITE_FAIL_ALREADY_MEMBER);
					}
					else
					{
						MutableComponent invite = Component.m_237110_(SEND_INVITE_FAIL_PENDING, new Object[] { cachedInvite.getLeft().getDisplayName() });
						source.m_81352_(invite);
					}
				}
				else
					source.m_81352_(YOUR_NOT_A_TEAM_MANAGER);
			}
			else
				source.m_81352_(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static int accept(CommandSourceStack source)
	{
		if (source.m_81373_() instanceof ServerPlayer executor)
		{
			Pair<PlayerTeam, Player> cachedInvite = INVITE_CACHE.getIfPresent(executor);

			if (cachedInvite != null)
			{
				PlayerTeam eTeam = TeamHelper.getTeam(executor);

				if (eTeam == null)
				{
					PlayerTeam team = cachedInvite.getLeft();

					// The invite only counts if its sender is still a manager when it is accepted.
					// A rank change during the 15-minute window turns an old invite into a
					// permissions failure.
					if (team.isManager(cachedInvite.getRight().m_20148_()))
					{
						// Existing members are notified before the player is added, so the notice
						// goes to the old members. The joining player gets the success message
						// below instead.
						notifyTeam(source.m_81377_(), team.getMembers(), executor, true);
						team.add(executor);
						MutableComponent invite = Component.m_237110_(ACCEPT_INVITE_SUCCESS, new Object[] { team.getDisplayName() });
						source.m_288197_(() -> invite, false);
					}
					else
						source.m_81352_(ACCEPT_INVITE_FAIL_PERMISSIONS);
				}
				else if (eTeam.equals(cachedInvite.getLeft()))
					source.m_81352_(ACCEPT_INVITE_FAIL_MEMBER);
				else
					source.m_81352_(ACCEPT_INVITE_FAIL_IN_TEAM);
			}
			else
				source.m_81352_(ACCEPT_INVITE_FAIL_NO_INVITE);
		}

		return 0;
	}

	private static int leave(CommandSourceStack source)
	{
		if (source.m_81373_() instanceof ServerPlayer executor)
		{
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				UUID eId = executor.m_20148_();

				if (!eId.equals(eTeam.getLeader()))
				{
					eTeam.leave(executor);
					source.m_288197_(() -> LEAVE_SUCCESS, false);
					// The notice goes out after leaving, using the member list read after the
					// leave, so the player who left gets only the direct success message.
					notifyTeam(source.m_81377_(), eTeam.getMembers(), executor, false);
				}
				else
					source.m_81352_(LEAVE_FAILED_LEADER);
			}
			else
				source.m_81352_(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static void notifyTeam(MinecraftServer server, List<UUID> members, ServerPlayer player, boolean joining)
	{
		MutableComponent message = Component.m_237110_(joining ? ACCEPT_INVITE_SUCCESS_NOTICE : LEAVE_SUCCESS_NOTICE, new Object[] { player.m_5446_() });
		// Offline members are skipped, because only players on the server's online list are
		// checked.
		server.m_6846_().m_11314_().forEach(p -> { if (members.contains(p.m_20148_())) p.m_213846_(message); });
	}

	private static int kick(CommandSourceStack source, ServerPlayer target)
	{
		if (source.m_81373_() instanceof ServerPlayer executor)
		{
			// Kicking yourself goes through leave, so a leader cannot remove themselves this way
			// either.
			if (executor.equals(target)) return leave(source);

			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				UUID eID = executor.m_20148_();

				if (eTeam.equals(TeamHelper.getTeam(target.m_20148_())))
				{
					// The leader may kick anyone in the team. A manager may kick only members who
					// are not managers, so managers cannot kick each other.
					if (eID.equals(eTeam.getLeader()) || (eTeam.isManager(eID) && !eTeam.isManager(target.m_20148_())))
					{
						eTeam.kick(target);
						target.m_213846_(KICK_SUCCESS_NOTICE);
						source.m_288197_(() -> KICK_SUCCESS, false);
					}
					else
						source.m_81352_(KICK_FAIL_RANK);
				}
				else
					source.m_81352_(KICK_FAIL_WRONG_TEAM);
			}
			else
				source.m_81352_(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static int promote(CommandSourceStack source, ServerPlayer target)
	{
		if (source.m_81373_() instanceof ServerPlayer executor)
		{
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.m_20148_()))
				{
					// Membership is checked before promoting, so an outsider gets a specific error
					// instead of a promote failure.
					if (eTeam.getMembers().contains(target.m_20148_()))
					{
						if (eTeam.promote(target))
						{
							target.m_213846_(PROMOTED);
							source.m_288197_(() -> PROMOTE_SUCCESS, false);
						}
						else
							source.m_81352_(PROMOTE_FAIL_ALREADY_MANAGER);
					}
					else
						source.m_81352_(PROMOTE_FAIL_USER_NOT_IN_TEAM);
				}
				else
					source.m_81352_(YOUR_NOT_A_TEAM_MANAGER);
			}
			else
				source.m_81352_(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static int demote(CommandSourceStack source, ServerPlayer target)
	{
		if (source.m_81373_() instanceof ServerPlayer executor)
		{
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.m_20148_()))
				{
					// A false result from demote is reported as the target not being a manager.
					if (eTeam.demote(target))
					{
						// A self-demotion gets its own message, and no separate notice is sent to
						// the target.
						if (executor.equals(target))
							source.m_288197_(() -> DEMOTE_SELF_SUCCESS, false);
						else
						{
							target.m_213846_(DEMOTED);
							source.m_288197_(() -> DEMOTE_SUCCESS, false);
						}
					}
					else
						source.m_81352_(PLAYER_NOT_A_TEAM_MANAGER);
				}
				else
					source.m_81352_(YOUR_NOT_A_TEAM_MANAGER);
			}
			else
				source.m_81352_(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static int transfer(CommandSourceStack source, ServerPlayer target)
	{
		if (source.m_81373_() instanceof ServerPlayer executor)
		{
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				// Only the leader may hand over leadership.
				if (executor.m_20148_().equals(eTeam.getLeader()))
				{
					// The target must already be a manager, which also means the target is a
					// member of this team.
					if (eTeam.isManager(target.m_20148_()))
					{
						if (eTeam.transfer(target))
						{
							MutableComponent message = Component.m_237110_(TRANSFER_SUCCESS_NOTICE, new Object[] { eTeam.getDisplayName() });
							target.m_213846_(message);
							source.m_288197_(() -> TRANSFER_SUCCESS, false);
						}
						else
							source.m_81352_(TRANSFER_FAIL_SAME);
					}
					else
						source.m_81352_(PLAYER_NOT_A_TEAM_MANAGER);
				}
				else
					source.m_81352_(YOUR_NOT_THE_TEAM_LEADER);
			}
			else
				source.m_81352_(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static int disband(CommandSourceStack source)
	{
		if (source.m_81373_() instanceof ServerPlayer executor)
		{
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (executor.m_20148_().equals(eTeam.getLeader()))
				{
					// The message is built before deleteTeam so it can still read the team's
					// display name. The member list that deleteTeam returns picks who hears about
					// it.
					MutableComponent message = Component.m_237110_(DISBAND_SUCCESS, new Object[] { eTeam.getDisplayName() });
					// No member check is needed here, because only the leader reaches this point.
					List<UUID> players = TeamHelper.deleteTeam(eTeam.getId());
					source.m_81377_().m_6846_().m_11314_().forEach(p -> { if (players.contains(p.m_20148_())) p.m_213846_(message); });
				}
				else
					source.m_81352_(YOUR_NOT_THE_TEAM_LEADER);
			}
			else
				source.m_81352_(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static int teams(CommandSourceStack source)
	{
		Set<String> teams = TeamHelper.getTeams();

		if (!teams.isEmpty())
		{
			MutableComponent message = Component.m_237113_("\u00A77\u00A7o<teamId> ['<displayName>']\u00A7r");
			teams.forEach(id -> message.m_130946_("\u00A75 :: \u00A7f").m_130946_(id).m_130946_("\u00A77 ['\u00A7f").m_7220_(TeamHelper.getTeamDisplayName(id)).m_130946_("\u00A77']"));
			message.m_130946_("\u00A7r");
			source.m_288197_(() -> message, false);

			// The team id list is also pushed to the executing player, when both checks pass.
			if (source.m_81377_().m_6992_() && source.m_230896_() != null)
				NetworkHandler.sendToPlayer(new PacketTeamIdSync(teams), source.m_230896_());
		}
		else
			source.m_81352_(NO_TEAMS);

		return 0;
	}

	private static int info(CommandSourceStack source, String teamId)
	{
		// With no id given, a player sees their own team. A non-player source leaves teamId null
		// and falls through to the existence check.
		if (teamId == null)
		{
			if (source.m_81373_() instanceof ServerPlayer executor)
			{
				PlayerTeam eTeam = TeamHelper.getTeam(executor);

				if (eTeam == null)
				{
					source.m_81352_(YOUR_NOT_IN_A_TEAM);
					return 0;
				}

				teamId = eTeam.getId();
			}
		}

		if (TeamHelper.doesTeamExist(teamId))
		{
			PlayerTeam eTeam = TeamHelper.getTeam(teamId);

			// A team that exists but comes back null from getTeam produces no output at all.
			if (eTeam != null)
			{
				MutableComponent message = Component.m_237113_("\u00A7f").m_130946_(teamId).m_130946_("\u00A77 ['\u00A7f").m_7220_(eTeam.getDisplayName()).m_130946_("\u00A77']");
				List<UUID> members = eTeam.getMembers();

				if (!members.isEmpty())
				{
					UUID leader = eTeam.getLeader();

					if (leader != null)
					{
						// Output is one line per rank group: the leader, then the other managers,
						// then plain members. Each group line is left out when it is empty.
						message.m_130946_("\n");
						message.m_130946_(RANK_LEADER + NameHelper.getLastKnownUsername(leader));
					}

					StringBuilder bldManagers = new StringBuilder();
					// The leader is skipped here so they are not listed twice if they are also a
					// manager.
					eTeam.getManagers().forEach(p -> { if (!p.equals(leader)) bldManagers.append(NameHelper.getLastKnownUsername(p)).append(", "); });

					if (bldManagers.length() > 0)
					{
						String names = bldManagers.toString();
						// This strips the trailing separator, for example "alex, sam, " becomes
						// "alex, sam". The length check above guarantees that at least one name
						// was appended.
						names = names.substring(0, names.length() - 2);
						message.m_130946_("\n");
						message.m_130946_(RANK_MANAGER + names);
					}

					StringBuilder bldMembers = new StringBuilder();
					// Anyone who is a manager already appeared above, so this line lists only the
					// remaining members.
					members.forEach(p -> { if (!eTeam.isManager(p)) bldMembers.append(NameHelper.getLastKnownUsername(p)).append(", "); });

					if (bldMembers.length() > 0)
					{
						String names = bldMembers.toString();
						names = names.substring(0, names.length() - 2);
						message.m_130946_("\n");
						message.m_130946_(names);
					}
				}
				else
					message.m_7220_(TEAM_HAS_NO_MEMBERS);

				source.m_288197_(() -> message, false);
			}
		}
		else
			source.m_81352_(TEAM_DOESNT_EXIST);


		return 0;
	}

	private static int sysadmin_createTeam(CommandSourceStack source, ResourceLocation teamId)
	{
		return sysadmin_createTeam(source, teamId, Component.m_237113_(teamId.m_135815_()));
	}

	private static int sysadmin_createTeam(CommandSourceStack source, ResourceLocation teamId, Component displayName)
	{
		if (!TeamHelper.doesTeamExist(teamId.m_135815_()))
		{
			// A team created this way gets no player, so it can start with no leader and no
			// members.
			PlayerTeam team = PlayerTeam.create(teamId.m_135815_(), null, displayName);
			source.m_288197_(() -> Component.m_237110_(SYSADMIN_CREATE_TEAM, new Object[] { team.getId(), team.getDisplayName() }), true);
		}
		else
			source.m_81352_(CREATE_TEAM_FAIL_EXISTS);

		return 0;
	}

	private static int sysadmin_rename(CommandSourceStack source, String teamId, Component displayName)
	{
		// The team map is read directly here, while other lookups go through TeamHelper.
		PlayerTeam eTeam = TeamHelper.SAVEDATA.TEAMS.get(teamId);

		if (eTeam != null)
		{
			Component oldName = eTeam.getDisplayName();

			if (eTeam.changeDisplayName(displayName))
			{
				source.m_288197_(() -> Component.m_237110_(SYSADMIN_RENAME_SUCCESS, new Object[] { teamId, oldName, eTeam.getDisplayName() }), true);
			}
			else
				source.m_81352_(RENAME_FAIL);
		}
		else
			source.m_81352_(TEAM_DOESNT_EXIST);

		return 0;
	}

	private static int sysadmin_kick(CommandSourceStack source, Collection<ServerPlayer> players, boolean inform)
	{
		// The lambda below cannot reassign a local variable, so the count is kept in an
		// AtomicInteger. It also decides whether a separator goes before the next name.
		AtomicInteger counter = new AtomicInteger();
		MutableComponent names = Component.m_237113_(" [");

		players.forEach(p -> {
			PlayerTeam current = TeamHelper.getTeam(p);

			if (current != null)
			{
				current.kick(p);

				if (inform)
				{
					MutableComponent message = Component.m_237110_(SYSADMIN_KICKED_FROM_TEAM, new Object[] { current.getDisplayName() });
					p.m_213846_(message);
				}

				// The former team hears about it the same way as when a player leaves normally.
				notifyTeam(source.m_81377_(), current.getMembers(), p, false);

				// The first name gets no leading ", ". With names a, b and c the text reads " [a,
				// b, c]".
				if (counter.get() > 0) names.m_130946_(", ");
				counter.getAndIncrement();
				names.m_7220_(p.m_5446_());
			}
		});

		// Players who were in no team are skipped silently. If nobody was kicked, no feedback is
		// sent.
		if (counter.get() > 0)
		{
			names.m_130946_("]");
			source.m_288197_(() -> Component.m_237110_(SYSADMIN_KICK_SUCCESS, new Object[] { counter.get() }).m_7220_(names), true);
		}

		return 0;
	}

	private static int sysadmin_add(CommandSourceStack source, String teamId, Collection<ServerPlayer> players, boolean force)
	{
		PlayerTeam team = TeamHelper.SAVEDATA.TEAMS.get(teamId);

		if (team != null)
		{
			AtomicInteger counter = new AtomicInteger();
			MutableComponent names = Component.m_237113_(" [");

			players.forEach(p -> {
				PlayerTeam current = TeamHelper.getTeam(p);

				// Without force, a player who is already in any team is left where they are and is
				// not counted.
				if (current != null && force)
				{
					current.kick(p);
					MutableComponent message = Component.m_237110_(SYSADMIN_KICKED_FROM_TEAM, new Object[] { current.getDisplayName() });
					p.m_213846_(message);
					notifyTeam(source.m_81377_(), current.getMembers(), p, false);
					// Clearing current lets a force-kicked player fall through into the add branch
					// below.
					current = null;
				}

				if (current == null)
				{
					// Existing members are notified before the add, as in accept.
					notifyTeam(source.m_81377_(), team.getMembers(), p, true);
					team.add(p);
					MutableComponent message = Component.m_237110_(SYSADMIN_ADDED_TO_TEAM, new Object[] { team.getDisplayName() });
					p.m_213846_(message);

					if (counter.get() > 0) names.m_130946_(", ");
					counter.getAndIncrement();
					names.m_7220_(p.m_5446_());
				}
			});

			if (counter.get() > 0)
			{
				names.m_130946_("]");
				source.m_288197_(() -> Component.m_237110_(SYSADMIN_ADD_SUCCESS, new Object[] { counter.get(), teamId }).m_7220_(names), true);
			}
		}
		else
			source.m_81352_(TEAM_DOESNT_EXIST);

		return 0;
	}

	private static int sysadmin_transfer(CommandSourceStack source, String teamId, ServerPlayer player, boolean force)
	{
		PlayerTeam team = TeamHelper.SAVEDATA.TEAMS.get(teamId);

		if (team != null)
		{
			PlayerTeam current = TeamHelper.getTeam(player);

			// Without force, a player who is already in a team is not made leader, and nothing is
			// reported.
			if (current != null && force)
			{
				current.kick(player);
				MutableComponent message = Component.m_237110_(SYSADMIN_KICKED_FROM_TEAM, new Object[] { current.getDisplayName() });
				player.m_213846_(message);
				current = null;
			}

			// When current is not null and force is false, the command ends silently.
			if (current == null)
			{
				// A false result from transfer is reported as the player already being the leader.
				if (team.transfer(player))
				{
					MutableComponent message = Component.m_237110_(TRANSFER_SUCCESS_NOTICE, new Object[] { team.getDisplayName() });
					player.m_213846_(message);
					source.m_288197_(() -> Component.m_237110_(SYSADMIN_TRANSFER_SUCCESS, new Object[] { teamId, player.m_5446_() }), true);
				}
				else
					source.m_81352_(TRANSFER_FAIL_SAME);
			}
		}
		else
			source.m_81352_(TEAM_DOESNT_EXIST);

		return 0;
	}

	private static int sysadmin_disband(CommandSourceStack source, String teamId)
	{
		if (TeamHelper.doesTeamExist(teamId))
		{
			// The display name is read before the team is deleted, for the same reason as in the
			// player disband.
			MutableComponent message = Component.m_237110_(SYSADMIN_TEAM_DISBANDED, new Object[] { TeamHelper.getTeamDisplayName(teamId) });
			List<UUID> players = TeamHelper.deleteTeam(teamId);
			source.m_81377_().m_6846_().m_11314_().forEach(p -> { if (players.contains(p.m_20148_())) p.m_213846_(message); });
			source.m_288197_(() -> Component.m_237110_(SYSADMIN_DISBAND_SUCCESS, new Object[] { teamId }), true);
		}
		else
			source.m_81352_(TEAM_DOESNT_EXIST);

		return 0;
	}

	private static int teamMessage(CommandSourceStack source, Component message)
	{
		if (source.m_81373_() instanceof ServerPlayer player)
		{
			PlayerTeam team = TeamHelper.getTeam(player);

			if (team != null)
			{
				// The sender's prefix reflects their rank: the leader marker, then the manager
				// marker, otherwise nothing.
				String rank = player.m_20148_().equals(team.getLeader()) ? RANK_LEADER : team.isManager(player.m_20148_()) ? RANK_MANAGER : "";
				Component textComponent = Component.m_237113_("\u00A7a[team]\u00A7r " + rank).m_7220_(player.m_5446_()).m_130946_("\u00A7a:\u00A7r ").m_7220_(message);
				List<UUID> members = team.getMembers();
				// Only online members receive the message, and the sender receives it too as a
				// member.
				source.m_81377_().m_6846_().m_11314_().forEach(p -> { if (members.contains(p.m_20148_())) p.m_213846_(textComponent); });
			}
			else
				source.m_81352_(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	public static class TeamArgument implements ArgumentType<String>
	{
		public static String get(final CommandContext<CommandSourceStack> context, final String name)
		{
			return context.getArgument(name, String.class);
		}

		public <S> CompletableFuture<Suggestions> listSuggestions(final CommandContext<S> context, final SuggestionsBuilder builder)
		{
			return SharedSuggestionProvider.m_82970_(TeamHelper.getTeams(), builder);
		}

		@Override
		public String parse(StringReader reader)
		{
			// The argument is read as an unquoted string. Suggestions come from the current team
			// ids, but an unknown id still parses and is rejected later by the command itself.
			return reader.readUnquotedString();
		}
	}
}
