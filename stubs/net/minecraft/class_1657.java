// Stand-in for Minecraft's PlayerEntity: a living entity with a game profile.
package net.minecraft;

import com.mojang.authlib.GameProfile;

/**
 * Player entity keeping its game profile, named by the profile's name, with an inventory and a
 * screen handler.
 */
public abstract class class_1657 extends class_1309
{
	private final GameProfile gameProfile;
	private final class_1661 inventory = new class_1661(this);
	public final class_1723 field_7498;

	public class_1657(class_1937 world, GameProfile profile)
	{
		super(class_1299.field_6097, world);
		this.gameProfile = profile;
		this.method_5826(profile.getId());
		this.field_7498 = new class_1723(this.inventory, !world.method_8608(), this);
	}

	public class_1661 method_31548()
	{
		return this.inventory;
	}

	public GameProfile method_7334()
	{
		return this.gameProfile;
	}

	@Override
	public class_2561 method_5477()
	{
		return class_2561.method_43470(this.gameProfile.getName());
	}

	public void method_7353(class_2561 message, boolean overlay)
	{
	}

	public boolean method_7337()
	{
		return false;
	}
}
