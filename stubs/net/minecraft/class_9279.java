// Stand-in for Minecraft's NbtComponent: the custom NBT data of a stack (where data of older versions ends up).
package net.minecraft;

public final class class_9279
{
	private final class_2487 nbt;

	private class_9279(class_2487 nbt)
	{
		this.nbt = nbt;
	}

	public static class_9279 method_57456(class_2487 nbt)
	{
		return new class_9279(nbt.method_10707());
	}

	public boolean method_57450(String key)
	{
		return this.nbt.method_10545(key);
	}

	public class_2487 method_57461()
	{
		return this.nbt.method_10707();
	}
}
