/*
 * Lets implementers of class_6395 write only unclampedCall, since the default call forwards all
 * four arguments to it unchanged and returns its result with no clamping of its own.
 */
package dallelin.core.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_638;
import net.minecraft.class_6395;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public interface ItemModelPredicateProvider extends class_6395
{
	@Override
	default float call(class_1799 itemStack, @Nullable class_638 clientWorld, @Nullable class_1309 livingEntity, int seed)
	{
		return unclampedCall(itemStack, clientWorld, livingEntity, seed);
	}
}
