/*
 * Gives blocks and items that implement IColored their tint colors. colorize hands an object to a
 * registry helper built for this mod, and the two provider singletons answer each tint request by
 * asking the block or item itself, with -1 for anything else.
 */
package dallelin.core.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_322;
import net.minecraft.class_326;

import dallelin.core.DalleLinCore;
import dallelin.core.common.IColored;

/**
 * Tints IColored blocks and items: colorize queues them on RegistryHelperClient, whose
 * doRegistration gives them to Fabric's color provider registry.
 */
@Environment(EnvType.CLIENT)
public class ColorHandler
{
	private static final RegistryHelperClient REGISTRY = new RegistryHelperClient(DalleLinCore.MOD_ID);

	public static void colorize(IColored colored)
	{
		REGISTRY.colorize(colored);
	}

	public static class BlockColor implements class_322
	{
		public static final BlockColor INSTANCE = new BlockColor();

		@Override
		public int method_1697(class_2680 state, class_1920 world, class_2338 pos, int tintIndex)
		{
			// A block's request wraps the world and position with an empty stack. A block not
			// implementing IColored gets -1, no tint.
			return state.method_26204() instanceof IColored colored ? colored.getColorFor(new IColored.Data(world, pos), tintIndex) : -1;
		}
	}

	public static class ItemColor implements class_326
	{
		public static final ItemColor INSTANCE = new ItemColor();

		@Override
		public int method_1704(class_1799 stack, int tintIndex)
		{
			// An item's request carries only the stack; world and pos stay null.
			return stack.method_7909() instanceof IColored colored ? colored.getColorFor(new IColored.Data(stack), tintIndex) : -1;
		}
	}
}
