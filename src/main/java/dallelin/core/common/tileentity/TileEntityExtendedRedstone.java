package dallelin.core.common.tileentity;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * A block entity with a redstone power and an extended power beyond it.
 */
public abstract class TileEntityExtendedRedstone extends class_2586
{
	public TileEntityExtendedRedstone(class_2591<?> type, class_2338 pos, class_2680 state)
	{
		super(type, pos, state);
	}

	/** The redstone power, 0 to 15. */
	public abstract int getRSPower();

	/** The extended power. */
	public abstract int getExPower();
}
