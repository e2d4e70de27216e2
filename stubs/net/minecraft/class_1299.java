// Stand-in for Minecraft's EntityType: a kind of entity.
package net.minecraft;

public class class_1299<T extends class_1297>
{
	public static final class_1299<class_1657> field_6097 = new class_1299<>();

	private final class_4049<T> factory;
	private final class_1311 spawnGroup;
	private final float width;
	private final float height;
	private final boolean summonable;

	class_1299()
	{
		this(null, class_1311.field_17715, 0.6F, 1.8F, false);
	}

	public class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height, boolean summonable)
	{
		this.factory = factory;
		this.spawnGroup = spawnGroup;
		this.width = width;
		this.height = height;
		this.summonable = summonable;
	}

	public T method_5883(class_1937 world)
	{
		return this.factory.create(this, world);
	}

	public boolean method_5896()
	{
		return this.summonable;
	}

	/** Makes an entity of a type in a world. */
	@FunctionalInterface
	public interface class_4049<T extends class_1297>
	{
		T create(class_1299<T> type, class_1937 world);
	}

	/** Builds an entity type. */
	public static class class_1300<T extends class_1297>
	{
		private final class_4049<T> factory;
		private final class_1311 spawnGroup;
		private float width = 0.6F;
		private float height = 1.8F;
		private boolean summonable = true;

		private class_1300(class_4049<T> factory, class_1311 spawnGroup)
		{
			this.factory = factory;
			this.spawnGroup = spawnGroup;
		}

		public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup)
		{
			return new class_1300<>(factory, spawnGroup);
		}

		public class_1300<T> method_17687(float width, float height)
		{
			this.width = width;
			this.height = height;
			return this;
		}

		public class_1300<T> method_5901()
		{
			this.summonable = false;
			return this;
		}

		public class_1299<T> method_5905(String id)
		{
			// The id goes unused here; Minecraft's builder looks it up in the data fixer schema.
			return new class_1299<>(this.factory, this.spawnGroup, this.width, this.height, this.summonable);
		}
	}
}
