// Stand-in for Minecraft's ItemEntityRenderer: draws an item entity's stack (here one vertex at its place), bobbing by the entity's age, the tick progress and its offset.
package net.minecraft;

public class class_916 extends class_897<class_1542>
{
	public class_916(class_5617.class_5618 context)
	{
		super(context);
	}

	@Override
	public void method_3936(class_1542 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light)
	{
		matrices.method_22903();
		float bob = (float) Math.sin((entity.method_6985() + tickDelta) / 10.0F + entity.field_7203) * 0.1F + 0.1F;
		matrices.method_22904(0.0, bob + 0.25F, 0.0);
		vertexConsumers.method_23000(class_1921.method_23577()).method_22918(matrices.method_23760().method_23761(), 0.0F, 0.0F, 0.0F);
		matrices.method_22909();
	}
}
