// Stand-in for Minecraft's ParticleManager: the particles of the client's world; it keeps the effects it was given to show.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_702
{
	protected class_638 field_3834;
	public final List<class_2394> particles = new ArrayList<>();

	public class_702(class_638 world)
	{
		this.field_3834 = world;
	}

	public void method_3056(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
	{
		this.particles.add(effect);
	}

	/** The dust of a block broken at a position. */
	public void method_3497(class_2338 pos, class_2680 state)
	{
		if (!state.method_26215()) this.method_3056(new class_2388(state), pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 0, 0, 0);
	}

	/** The dust of a block being mined, on the side the player hits. */
	public void method_3498(class_2338 pos, class_2350 direction)
	{
		class_2680 state = this.field_3834.method_8320(pos);
		if (!state.method_26215()) this.method_3056(new class_2388(state), pos.method_10263() + 0.5 + direction.method_10148() * 0.6, pos.method_10264() + 0.5 + direction.method_10164() * 0.6, pos.method_10260() + 0.5 + direction.method_10165() * 0.6, 0, 0, 0);
	}
}
