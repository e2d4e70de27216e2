// Stand-in for Minecraft's WorldRenderer: draws the client's world; here only the outline of the block looked at, which it keeps.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_761
{
	private final class_310 field_4088;
	private final class_4597.class_4598 immediate = new class_4597.class_4598();
	public final List<class_2338> outlines = new ArrayList<>();

	public class_761(class_310 client)
	{
		this.field_4088 = client;
	}

	/**
	 * tickCounter and camera go unused here.
	 */
	public void method_22710(class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera)
	{
		class_4587 matrices = new class_4587();
		class_4597.class_4598 immediate = this.immediate;
		if (renderBlockOutline && this.field_4088.field_1765 instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332)
		{
			class_2680 state = this.field_4088.field_1687.method_8320(hit.method_17777());
			if (!state.method_26215()) this.method_3294(matrices, immediate, hit.method_17777(), state);
		}
	}

	/**
	 * Only records the position; Minecraft draws the outline's lines into vertexConsumers.
	 */
	private void method_3294(class_4587 matrices, class_4597 vertexConsumers, class_2338 pos, class_2680 state)
	{
		this.outlines.add(pos);
	}
}
