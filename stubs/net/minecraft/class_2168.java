// Stand-in for Minecraft's ServerCommandSource: who runs a command, with what permission, and where its feedback goes.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Collection;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172
{
	public static final SimpleCommandExceptionType field_9824 = new SimpleCommandExceptionType(class_2561.method_43471("permissions.requires.player"));

	private final class_2165 output;
	private final class_3218 world;
	private final int level;
	private final String name;
	private final class_2561 displayName;
	private final MinecraftServer server;
	private final class_1297 entity;

	public class_2168(class_2165 output, class_3218 world, int level, String name, class_2561 displayName, MinecraftServer server, class_1297 entity)
	{
		this.output = output;
		this.world = world;
		this.level = level;
		this.name = name;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
	}

	public class_1297 method_9228() { return this.entity; }
	public class_3222 method_44023() { return this.entity instanceof class_3222 player ? player : null; }
	public boolean method_43737() { return this.entity instanceof class_3222; }
	public MinecraftServer method_9211() { return this.server; }
	public class_3218 method_9225() { return this.world; }
	public String method_9214() { return this.name; }
	public class_2561 method_9223() { return this.displayName; }
	public boolean method_9259(int level) { return this.level >= level; }

	public class_3222 method_9207() throws CommandSyntaxException
	{
		if (this.entity instanceof class_3222 player) return player;
		throw field_9824.create();
	}

	/**
	 * broadcastToOps is ignored in this stub, whereas Minecraft can also send the feedback to
	 * online operators when it is true.
	 */
	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps)
	{
		if (this.output.method_9200()) this.output.method_43496(feedback.get());
	}

	public void method_9213(class_2561 message)
	{
		if (this.output.method_9202()) this.output.method_43496(message);
	}

	public void method_45068(class_2561 message)
	{
		this.output.method_43496(message);
	}

	@Override
	public Collection<String> method_9262()
	{
		return this.server.method_3760().method_14571().stream().map(player -> player.method_7334().getName()).toList();
	}
}
