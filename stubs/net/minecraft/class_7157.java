// Stand-in for Minecraft's CommandRegistryAccess: the registries that command arguments look entries up in.
package net.minecraft;

import java.util.Optional;

public interface class_7157 extends class_7225.class_7874
{
	static class_7157 method_46722(class_7225.class_7874 registries)
	{
		return new class_7157()
		{
			@Override
			public <T> Optional<class_2378<T>> lookupRegistry(class_5321<? extends class_2378<? extends T>> key)
			{
				return registries.lookupRegistry(key);
			}
		};
	}
}
