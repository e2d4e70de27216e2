// Stand-in for Minecraft's LivingEntity: an entity with a stack in each hand.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297
{
	private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
	public boolean field_6252;
	public class_1268 field_6266;

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world)
	{
		super(type, world);
	}

	public class_1799 method_5998(class_1268 hand) { return this.hands.getOrDefault(hand, class_1799.field_8037); }
	public void method_6122(class_1268 hand, class_1799 stack) { this.hands.put(hand, stack); }
	public class_1799 method_6047() { return this.method_5998(class_1268.field_5808); }
	public class_1799 method_6079() { return this.method_5998(class_1268.field_5810); }

	/** Landing: dust of the block landed on, as much as the fall was long. */
	@Override
	protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition)
	{
		if (onGround && this.field_6017 > 0 && !state.method_26215() && this.method_37908() instanceof class_3218 world)
		{
			// Here any fall gives ceil(distance) particles; Minecraft needs a fall over 3 and
			// spawns 150 times min(0.2 + ceil(distance - 3) / 15, 2.5).
			world.method_14199(new class_2388(state), this.method_23317(), this.method_23318(), this.method_23321(), (int) Math.ceil(this.field_6017), 0, 0, 0, 0.15);
		}
		super.method_5623(heightDifference, onGround, state, landedPosition);
	}

	public void method_6104(class_1268 hand)
	{
		this.field_6252 = true;
		this.field_6266 = hand;
	}
}
