// Stand-in for Minecraft's Item: a kind of item with its settings and default components.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Item kind whose settings become its default components, with a max count of 64 when none is set.
 */
public class class_1792 implements class_1935
{
	public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();

	private final class_9323 components;
	private String translationKey;

	public class_1792(class_1793 settings)
	{
		this.components = class_9323.of(settings.components);
	}

	@Override
	public class_1792 method_8389()
	{
		return this;
	}

	public class_6880.class_6883<class_1792> method_40131()
	{
		return class_7923.field_41178.method_47983(this) instanceof class_6880.class_6883<class_1792> entry ? entry : null;
	}

	public class_9323 method_57347()
	{
		return this.components;
	}

	public int method_7882()
	{
		Integer max = this.components.method_57829(class_1793.MAX_COUNT);
		return max == null ? 64 : max;
	}

	public class_1799 method_7854()
	{
		return new class_1799(this);
	}

	public String method_7876()
	{
		if (this.translationKey == null) this.translationKey = class_156.method_646("item", class_7923.field_41178.method_10221(this));
		return this.translationKey;
	}

	public class_2561 method_7864(class_1799 stack)
	{
		return class_2561.method_43471(this.method_7876());
	}

	public class_1269 method_7884(class_1838 context)
	{
		return class_1269.field_5811;
	}

	public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type)
	{
	}

	public void method_7860(class_1799 stack)
	{
	}

	@Override
	public String toString()
	{
		return String.valueOf(class_7923.field_41178.method_10221(this));
	}

	/** Properties of an item. */
	public static class class_1793
	{
		static final class_9331<Integer> MAX_COUNT = class_9331.<Integer>method_57873().method_57880();

		final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

		public class_1793 method_7889(int maxCount)
		{
			return this.method_57349(MAX_COUNT, maxCount);
		}

		/**
		 * Sets only a max count of 1 and drops the damage value, which the game's settings also
		 * store as max damage and damage components.
		 */
		public class_1793 method_7895(int maxDamage)
		{
			return this.method_7889(1);
		}

		public <T> class_1793 method_57349(class_9331<T> type, T value)
		{
			this.components.put(type, value);
			return this;
		}
	}

	/** What a tooltip is built in: the registries and the world's tick rate. */
	public interface class_9635
	{
		class_9635 field_51353 = new class_9635() { };
	}
}
