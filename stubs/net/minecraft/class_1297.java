// Stand-in for Minecraft's Entity: a thing in a world with an id, a UUID and a position.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 implements class_2165
{
	private static final AtomicInteger CURRENT_ID = new AtomicInteger();

	private final class_1299<?> type;
	private final int id = CURRENT_ID.incrementAndGet();
	protected UUID field_6021 = UUID.randomUUID();
	private class_1937 world;
	private double x;
	private double y;
	private double z;
	private boolean sneaking;
	private boolean sprinting;
	public float field_6017;
	protected final class_5819 field_5974 = class_5819.method_43047();
	private float yaw;
	private class_243 velocity = class_243.field_1353;

	public class_1297(class_1299<?> type, class_1937 world)
	{
		this.type = type;
		this.world = world;
	}

	public class_1299<?> method_5864() { return this.type; }
	public int method_5628() { return this.id; }
	public UUID method_5667() { return this.field_6021; }
	public void method_5826(UUID uuid) { this.field_6021 = uuid; }
	public String method_5845() { return this.field_6021.toString(); }
	public class_1937 method_37908() { return this.world; }
	public void method_51502(class_1937 world) { this.world = world; }

	public MinecraftServer method_5682()
	{
		return this.world == null ? null : this.world.method_8503();
	}

	public double method_23317() { return this.x; }
	public double method_23318() { return this.y; }
	public double method_23321() { return this.z; }

	public void method_5814(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double method_5649(double x, double y, double z)
	{
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean method_5624() { return this.sprinting; }
	public void method_5728(boolean sprinting) { this.sprinting = sprinting; }

	public void method_5670()
	{
		if (this.method_5624()) this.method_5839();
	}

	/** Dust of the block the entity runs on. */
	protected void method_5839()
	{
		class_2680 state = this.world.method_8320(class_2338.method_49637(this.x, this.y - 0.2, this.z));
		// The dust sits at the entity's exact position with velocity 0, 1.5, 0 here; Minecraft
		// scatters it across the entity's width and gives it -4 times the horizontal velocity.
		if (!state.method_26215()) this.world.method_8406(new class_2388(state), this.x, this.y + 0.1, this.z, 0, 1.5, 0);
	}

	protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition)
	{
		// Minecraft also calls the landed block's onLandedUpon, which deals fall damage, before
		// the reset; this stub only tracks the distance.
		if (onGround) this.field_6017 = 0;
		else if (heightDifference < 0) this.field_6017 -= (float) heightDifference;
	}

	protected void method_5712(class_2338 pos, class_2680 state)
	{
		class_2498 group = state.method_26231();
		this.method_5783(group.method_10594(), group.method_10597() * 0.15F, group.method_10599());
	}

	public void method_5783(class_3414 sound, float volume, float pitch)
	{
		this.world.method_43128(null, this.x, this.y, this.z, sound, class_3419.field_15254, volume, pitch);
	}
	public void method_36456(float yaw) { this.yaw = yaw; }
	public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }

	public boolean method_5715() { return this.sneaking; }
	public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

	public class_2561 method_5477()
	{
		return class_2561.method_43471("entity.unknown");
	}

	public class_2561 method_5476()
	{
		return this.method_5477();
	}

	@Override
	public void method_43496(class_2561 message)
	{
	}

	@Override
	public String toString()
	{
		return this.getClass().getSimpleName() + "['" + this.method_5477().getString() + "'/" + this.id + "]";
	}
}
