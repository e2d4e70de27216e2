// Stand-in for Minecraft's ClampedModelPredicateProvider: a number a stack's model picks its variant by, kept within 0 to 1 (by the names the mod's file uses).
package net.minecraft;

public interface class_6395
{
	float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);

	default float call(class_1799 stack, class_638 world, class_1309 entity, int seed)
	{
		return Math.min(Math.max(this.unclampedCall(stack, world, entity, seed), 0.0F), 1.0F);
	}
}
