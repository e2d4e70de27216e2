// Stand-in for Minecraft's Block: a kind of block with its states and its item.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935
{
	protected final class_2689<class_2248, class_2680> field_10647;
	private class_2680 defaultState;
	private String translationKey;

	public class_2248(class_4970.class_2251 settings)
	{
		super(settings);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
		this.method_9515(builder);
		this.field_10647 = builder.build(class_2680::new);
		this.defaultState = this.field_10647.method_11664();
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
	{
	}

	public class_2689<class_2248, class_2680> method_9595()
	{
		return this.field_10647;
	}

	protected final void method_9590(class_2680 state)
	{
		this.defaultState = state;
	}

	public final class_2680 method_9564()
	{
		return this.defaultState;
	}

	/**
	 * This stub looks the entry up in the block registry and gives null when it is not a reference
	 * entry, unlike Minecraft, where each block holds its own reference entry from construction.
	 */
	public class_6880.class_6883<class_2248> method_40142()
	{
		return class_7923.field_41175.method_47983(this) instanceof class_6880.class_6883<class_2248> entry ? entry : null;
	}

	@Override
	public class_1792 method_8389()
	{
		return class_1792.field_8003.getOrDefault(this, class_1802.field_8162);
	}

	public String method_9539()
	{
		if (this.translationKey == null) this.translationKey = class_156.method_646("block", class_7923.field_41175.method_10221(this));
		return this.translationKey;
	}

	public class_5250 method_9518()
	{
		return class_2561.method_43471(this.method_9539());
	}

	public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state)
	{
		return new class_1799(this);
	}

	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack)
	{
	}

	@Override
	public String toString()
	{
		return "Block{" + class_7923.field_41175.method_10221(this) + "}";
	}
}
