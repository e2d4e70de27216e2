// Stand-in for Minecraft's Direction: the six faces, their axes and planes.
package net.minecraft;

import java.util.Arrays;
import java.util.Iterator;
import java.util.function.Predicate;

public enum class_2350 implements class_3542
{
	field_11033(0, 1, -1, "down", class_2351.field_11052, 0, -1, 0),
	field_11036(1, 0, -1, "up", class_2351.field_11052, 0, 1, 0),
	field_11043(2, 3, 2, "north", class_2351.field_11051, 0, 0, -1),
	field_11035(3, 2, 0, "south", class_2351.field_11051, 0, 0, 1),
	field_11039(4, 5, 1, "west", class_2351.field_11048, -1, 0, 0),
	field_11034(5, 4, 3, "east", class_2351.field_11048, 1, 0, 0);

	private final int id;
	private final int opposite;
	private final int horizontal;
	private final String name;
	private final class_2351 axis;
	private final int offsetX;
	private final int offsetY;
	private final int offsetZ;

	class_2350(int id, int opposite, int horizontal, String name, class_2351 axis, int offsetX, int offsetY, int offsetZ)
	{
		this.id = id;
		this.opposite = opposite;
		this.horizontal = horizontal;
		this.name = name;
		this.axis = axis;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
	}

	public int method_10146() { return this.id; }
	public int method_10161() { return this.horizontal; }
	public class_2351 method_10166() { return this.axis; }
	public int method_10148() { return this.offsetX; }
	public int method_10164() { return this.offsetY; }
	public int method_10165() { return this.offsetZ; }

	public class_2350 method_10153()
	{
		return values()[this.opposite];
	}

	public class_2350 method_10170()
	{
		return switch (this) { case field_11043 -> field_11034; case field_11034 -> field_11035; case field_11035 -> field_11039; case field_11039 -> field_11043; default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this); };
	}

	public class_2350 method_10160()
	{
		return switch (this) { case field_11043 -> field_11039; case field_11039 -> field_11035; case field_11035 -> field_11034; case field_11034 -> field_11043; default -> throw new IllegalStateException("Unable to get CCW facing of " + this); };
	}

	public static class_2350 method_10143(int id)
	{
		return values()[Math.abs(id % 6)];
	}

	public static class_2350 method_10139(int horizontal)
	{
		return Arrays.stream(values()).filter(direction -> direction.horizontal == Math.abs(horizontal % 4)).findFirst().orElseThrow();
	}

	public static class_2350 method_10168(String name)
	{
		return Arrays.stream(values()).filter(direction -> direction.name.equals(name)).findFirst().orElse(null);
	}

	@Override
	public String method_15434()
	{
		return this.name;
	}

	@Override
	public String toString()
	{
		return this.name;
	}

	/** The three axes. */
	public enum class_2351 implements class_3542
	{
		field_11048("x"), field_11052("y"), field_11051("z");

		private final String name;

		class_2351(String name)
		{
			this.name = name;
		}

		public boolean method_10178() { return this == field_11052; }
		public boolean method_10179() { return this != field_11052; }

		@Override
		public String method_15434()
		{
			return this.name;
		}
	}

	/** The horizontal and the vertical plane of directions. */
	public enum class_2353 implements Iterable<class_2350>, Predicate<class_2350>
	{
		field_11062(field_11043, field_11034, field_11035, field_11039), field_11064(field_11036, field_11033);

		private final class_2350[] directions;

		class_2353(class_2350... directions)
		{
			this.directions = directions;
		}

		@Override
		public boolean test(class_2350 direction)
		{
			return direction != null && Arrays.asList(this.directions).contains(direction);
		}

		@Override
		public Iterator<class_2350> iterator()
		{
			return Arrays.asList(this.directions).iterator();
		}
	}
}
