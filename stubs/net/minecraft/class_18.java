// Stand-in for Minecraft's PersistentState: data of a world saved in its own file when it is dirty.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public abstract class class_18
{
	private boolean dirty;

	public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);

	public void method_80()
	{
		this.method_78(true);
	}

	public void method_78(boolean dirty)
	{
		this.dirty = dirty;
	}

	public boolean method_79()
	{
		return this.dirty;
	}

	public void method_17919(File file, class_7225.class_7874 registries)
	{
		if (!this.dirty) return;
		class_2487 nbt = new class_2487();
		nbt.method_10566("data", this.method_75(new class_2487(), registries));
		nbt.method_10569("DataVersion", 3953);
		try
		{
			class_2507.method_30614(nbt, file.toPath());
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Could not save data " + this, e);
		}
		this.method_78(false);
	}

	/** How a kind of state is made new and read back. */
	public record class_8645<T extends class_18>(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer, class_4284 type)
	{
	}
}
