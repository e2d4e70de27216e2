// Stand-in for Minecraft's BlockEntity: the data of one block at a position, saved to NBT.
package net.minecraft;

public abstract class class_2586
{
	private final class_2591<?> type;
	protected final class_2338 field_11867;
	private class_2680 cachedState;
	protected class_1937 field_11863;
	protected boolean field_11865;

	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state)
	{
		this.type = type;
		this.field_11867 = pos.method_10062();
		this.cachedState = state;
	}

	public class_2591<?> method_11017() { return this.type; }
	public class_2338 method_11016() { return this.field_11867; }
	public class_2680 method_11010() { return this.cachedState; }
	public void method_31664(class_2680 state) { this.cachedState = state; }
	public class_1937 method_10997() { return this.field_11863; }
	public void method_31662(class_1937 world) { this.field_11863 = world; }
	public boolean method_11002() { return this.field_11863 != null; }
	public boolean method_11015() { return this.field_11865; }
	public void method_11012() { this.field_11865 = true; }
	public void method_10996() { this.field_11865 = false; }

	public void method_5431()
	{
		if (this.field_11863 != null) this.field_11863.method_8524(this.field_11867);
	}

	protected void method_11014(class_2487 nbt, class_7225.class_7874 registries)
	{
	}

	protected void method_11007(class_2487 nbt, class_7225.class_7874 registries)
	{
	}

	public final void method_58690(class_2487 nbt, class_7225.class_7874 registries)
	{
		this.method_11014(nbt, registries);
	}

	public final class_2487 method_38244(class_7225.class_7874 registries)
	{
		class_2487 nbt = new class_2487();
		this.method_11007(nbt, registries);
		return nbt;
	}

	public final class_2487 method_38242(class_7225.class_7874 registries)
	{
		class_2487 nbt = this.method_38244(registries);
		this.method_38240(nbt);
		return nbt;
	}

	private void method_38240(class_2487 nbt)
	{
		class_2960 id = class_7923.field_41181.method_10221(this.type);
		if (id == null) throw new RuntimeException(this.getClass() + " is missing a mapping! This is a bug!");
		nbt.method_10582("id", id.toString());
		nbt.method_10569("x", this.field_11867.method_10263());
		nbt.method_10569("y", this.field_11867.method_10264());
		nbt.method_10569("z", this.field_11867.method_10260());
	}

	public class_2487 method_16887(class_7225.class_7874 registries)
	{
		return new class_2487();
	}

	/** The packet that brings this block entity's data to the clients that see it; null sends none. */
	public class_2622 method_38235()
	{
		return null;
	}

	/** Takes what this block entity keeps of the components of the stack it was placed from. */
	public final void method_58683(class_1799 stack)
	{
		this.method_57567(stack.method_57353()::method_57829);
	}

	protected void method_57567(class_9473 components)
	{
	}

	/** The components a block entity is given. */
	public interface class_9473
	{
		<T> T method_58694(class_9331<T> type);
	}
}
