// Stand-in for Minecraft's PersistentStateManager: the saved states of a world, read from and written to data/<id>.dat.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_26
{
	private final Map<String, class_18> loaded = new LinkedHashMap<>();
	private final File directory;
	private final class_7225.class_7874 registries;

	public class_26(File directory, class_7225.class_7874 registries)
	{
		this.directory = directory;
		this.registries = registries;
	}

	private File getFile(String id)
	{
		return new File(this.directory, id + ".dat");
	}

	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_20786(class_18.class_8645<T> type, String id)
	{
		class_18 state = this.loaded.get(id);
		if (state == null)
		{
			File file = this.getFile(id);
			if (file.exists())
			{
				try
				{
					// Reads the data compound as stored, with no data fixing, and a read error
					// throws, where Minecraft logs it and gives null.
					state = type.deserializer().apply(class_2507.method_30613(file.toPath()).method_10562("data"), this.registries);
				}
				catch (IOException e)
				{
					throw new IllegalStateException("Error loading saved data: " + id, e);
				}
				this.loaded.put(id, state);
			}
		}
		return (T) state;
	}

	public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id)
	{
		T state = this.method_20786(type, id);
		if (state == null)
		{
			state = type.constructor().get();
			this.method_123(id, state);
		}
		return state;
	}

	public void method_123(String id, class_18 state)
	{
		this.loaded.put(id, state);
	}

	public void method_125()
	{
		this.loaded.forEach((id, state) -> state.method_17919(this.getFile(id), this.registries));
	}
}
