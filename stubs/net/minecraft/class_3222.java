// Stand-in for Minecraft's ServerPlayerEntity: a player on the server; what it is sent goes to its client.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657
{
	public final MinecraftServer field_13995;
	public class_3244 field_13987;

	public class_3222(MinecraftServer server, class_3218 world, GameProfile profile)
	{
		super(world, profile);
		this.field_13995 = server;
	}

	public class_3218 method_51469()
	{
		return (class_3218) this.method_37908();
	}

	@Override
	public MinecraftServer method_5682()
	{
		return this.field_13995;
	}

	public class_2168 method_5671()
	{
		// The command source carries no position or rotation here, unlike the game's, which passes
		// the player's own.
		return new class_2168(this, this.method_51469(), this.field_13995.method_3760().getPermissionLevel(this.method_7334()), this.method_7334().getName(), this.method_5476(), this.field_13995, this);
	}

	public boolean method_5687(int level)
	{
		return this.field_13995.method_3760().getPermissionLevel(this.method_7334()) >= level;
	}

	@Override
	public void method_43496(class_2561 message)
	{
		this.method_7353(message, false);
	}

	@Override
	public void method_7353(class_2561 message, boolean overlay)
	{
		if (this.field_13987 == null) return;
		class_2540 packet = new class_2540();
		packet.method_10804(class_2535.SYSTEM_MESSAGE);
		packet.method_10814(class_2561.class_2562.method_10867(message, this.field_13995.method_30611()));
		packet.writeBoolean(overlay);
		this.field_13987.method_14364(packet);
	}
}
