// Stand-in for Minecraft's Vec3d: three double coordinates.
package net.minecraft;

public class class_243
{
	public static final class_243 field_1353 = new class_243(0, 0, 0);

	public final double field_1352;
	public final double field_1351;
	public final double field_1350;

	public class_243(double x, double y, double z)
	{
		this.field_1352 = x;
		this.field_1351 = y;
		this.field_1350 = z;
	}

	public double method_10216() { return this.field_1352; }
	public double method_10214() { return this.field_1351; }
	public double method_10215() { return this.field_1350; }

	public double method_1028(double x, double y, double z)
	{
		double dx = this.field_1352 - x, dy = this.field_1351 - y, dz = this.field_1350 - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public static class_243 method_24953(class_2382 vec)
	{
		return new class_243(vec.method_10263() + 0.5, vec.method_10264() + 0.5, vec.method_10260() + 0.5);
	}

	@Override
	public String toString()
	{
		return "(" + this.field_1352 + ", " + this.field_1351 + ", " + this.field_1350 + ")";
	}
}
