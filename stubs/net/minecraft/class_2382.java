// Stand-in for Minecraft's Vec3i: three integer coordinates.
package net.minecraft;

public class class_2382 implements Comparable<class_2382>
{
	private final int x;
	private final int y;
	private final int z;

	public class_2382(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int method_10263() { return this.x; }
	public int method_10264() { return this.y; }
	public int method_10260() { return this.z; }

	public double method_10262(class_2382 other)
	{
		double dx = this.x - other.x, dy = this.y - other.y, dz = this.z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof class_2382 vec && vec.x == this.x && vec.y == this.y && vec.z == this.z;
	}

	@Override
	public int hashCode()
	{
		return (this.y + this.z * 31) * 31 + this.x;
	}

	@Override
	public int compareTo(class_2382 other)
	{
		return this.y != other.y ? Integer.compare(this.y, other.y) : this.z != other.z ? Integer.compare(this.z, other.z) : Integer.compare(this.x, other.x);
	}

	/**
	 * This stub gives [x=1, y=2, z=3], unlike Minecraft, which gives the class name followed by
	 * {x=1, y=2, z=3}.
	 */
	@Override
	public String toString()
	{
		return "[x=" + this.x + ", y=" + this.y + ", z=" + this.z + "]";
	}
}
