// Stand-in for Minecraft's BlockPos: the position of a block.
package net.minecraft;

public class class_2338 extends class_2382
{
	public static final class_2338 field_10980 = new class_2338(0, 0, 0);
	public static final class_9139<class_2540, class_2338> field_48404 = class_9139.method_56438((buf, pos) -> buf.method_10807(pos), buf -> buf.method_10811());

	public class_2338(int x, int y, int z)
	{
		super(x, y, z);
	}

	public static class_2338 method_49637(double x, double y, double z)
	{
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public class_2338 method_10069(int x, int y, int z)
	{
		return new class_2338(this.method_10263() + x, this.method_10264() + y, this.method_10260() + z);
	}

	public class_2338 method_10081(class_2382 vec)
	{
		return this.method_10069(vec.method_10263(), vec.method_10264(), vec.method_10260());
	}

	public class_2338 method_10079(class_2350 direction, int distance)
	{
		return this.method_10069(direction.method_10148() * distance, direction.method_10164() * distance, direction.method_10165() * distance);
	}

	public class_2338 method_10093(class_2350 direction) { return this.method_10079(direction, 1); }
	public class_2338 method_10084() { return this.method_10093(class_2350.field_11036); }
	public class_2338 method_10074() { return this.method_10093(class_2350.field_11033); }
	public class_2338 method_10095() { return this.method_10093(class_2350.field_11043); }
	public class_2338 method_10072() { return this.method_10093(class_2350.field_11035); }
	public class_2338 method_10067() { return this.method_10093(class_2350.field_11039); }
	public class_2338 method_10078() { return this.method_10093(class_2350.field_11034); }

	public class_2338 method_10062()
	{
		return this;
	}

	public long method_10063()
	{
		return ((long) this.method_10263() & 0x3FFFFFFL) << 38 | ((long) this.method_10264() & 0xFFFL) | ((long) this.method_10260() & 0x3FFFFFFL) << 12;
	}

	public static class_2338 method_10092(long packed)
	{
		return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}
}
