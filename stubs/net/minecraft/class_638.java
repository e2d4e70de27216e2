// Stand-in for Minecraft's ClientWorld: the client's copy of the world it plays in.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937
{
	private final List<class_746> players = new ArrayList<>();

	public class_638(class_5455 registryManager)
	{
		super(true, registryManager);
	}

	@Override
	public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
	{
		class_310.method_1551().field_1713.method_3056(effect, x, y, z, velocityX, velocityY, velocityZ);
	}

	@Override
	public List<class_746> method_18456()
	{
		return this.players;
	}
}
