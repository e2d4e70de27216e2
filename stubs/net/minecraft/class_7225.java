// Stand-in for Minecraft's RegistryWrapper, with its WrapperLookup of registries.
package net.minecraft;

import java.util.Optional;

public interface class_7225<T>
{
	/** Finds registries by their key. */
	interface class_7874
	{
		<T> Optional<class_2378<T>> lookupRegistry(class_5321<? extends class_2378<? extends T>> key);
	}
}
