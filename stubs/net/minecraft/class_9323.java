// Stand-in for Minecraft's ComponentMap: data components by type.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A class in this stub, where Minecraft's ComponentMap is an interface.
 */
public class class_9323
{
	public static final class_9323 field_49584 = new class_9323(Collections.emptyMap());

	final Map<class_9331<?>, Object> components;

	class_9323(Map<class_9331<?>, Object> components)
	{
		this.components = components;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57829(class_9331<? extends T> type)
	{
		return (T) this.components.get(type);
	}

	public boolean method_57832(class_9331<?> type)
	{
		return this.components.containsKey(type);
	}

	public Set<class_9331<?>> method_57831()
	{
		return Collections.unmodifiableSet(this.components.keySet());
	}

	static class_9323 of(Map<class_9331<?>, Object> components)
	{
		return new class_9323(Collections.unmodifiableMap(new LinkedHashMap<>(components)));
	}
}
