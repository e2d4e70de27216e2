// Stand-in for Minecraft's BlockStateParticleEffect: particles that show a block state.
package net.minecraft;

public class class_2388 implements class_2394
{
	private final class_2680 blockState;

	public class_2388(class_2680 blockState)
	{
		this.blockState = blockState;
	}

	public class_2680 method_10278()
	{
		return this.blockState;
	}
}
