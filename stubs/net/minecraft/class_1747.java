// Stand-in for Minecraft's BlockItem: an item that places its block; the new block entity reads the stack's components.
package net.minecraft;

import java.util.Map;

public class class_1747 extends class_1792
{
	private final class_2248 block;

	public class_1747(class_2248 block, class_1792.class_1793 settings)
	{
		super(settings);
		this.block = block;
	}

	public class_2248 method_7711()
	{
		return this.block;
	}

	/** Places the block at the block used if that is air, else against the face used. */
	@Override
	public class_1269 method_7884(class_1838 context)
	{
		class_1937 world = context.method_8045();
		class_2338 pos = world.method_8320(context.method_8037()).method_26215() ? context.method_8037() : context.method_8037().method_10093(context.method_8038());
		class_2680 state = this.block.method_9564();
		if (!world.method_8652(pos, state, 11)) return class_1269.field_5814;
		class_1799 stack = context.method_8041();
		class_2586 blockEntity = world.method_8321(pos);
		if (blockEntity != null)
		{
			blockEntity.method_58683(stack);
			blockEntity.method_5431();
		}
		this.block.method_9567(world, pos, state, context.method_8036(), stack);
		stack.method_7934(1);
		return class_1269.field_5812;
	}

	public void method_7713(Map<class_2248, class_1792> map, class_1792 item)
	{
		map.put(this.block, item);
	}
}
