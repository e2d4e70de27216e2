/*
 * Draws item entities with the standard item-entity renderer, except that shouldBob returns false,
 * so they never bob.
 */
package dallelin.core.internal.client.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1542;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_916;

@Environment(EnvType.CLIENT)
public class GuiItemRenderer extends class_916
{
public GuiItemRenderer(class_5617.class_5618 context)
{
	super(context);
}

/**
 * The item renderer bobs by the entity's age, the tick progress and the entity's offset; an
 * entity that never ages or bobs, drawn at tick progress 0, stays still.
 */
@Override
public void method_3936(class_1542 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light)
{
	super.method_3936(entity, yaw, this.shouldBob() ? tickDelta : 0.0F, matrices, vertexConsumers, light);
}

public boolean shouldBob()
{
	return false;
}
}
