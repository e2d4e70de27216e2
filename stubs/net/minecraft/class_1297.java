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
