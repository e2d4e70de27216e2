// Stand-in for Minecraft's RegistryByteBuf: a packet buffer that knows the game's registries.
package net.minecraft;

public class class_9129 extends class_2540
{
	private final class_5455 registryManager;

	public class_9129(class_2540 buf, class_5455 registryManager)
	{
		super(buf);
		this.registryManager = registryManager;
	}

	public class_9129(byte[] bytes, class_5455 registryManager)
	{
		this(new class_2540(bytes), registryManager);
	}

	public class_5455 method_56349()
	{
		return this.registryManager;
	}
}
