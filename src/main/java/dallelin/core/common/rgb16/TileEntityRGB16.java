package dallelin.core.common.rgb16;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import dallelin.core.common.setup.RosterObject;

/**
 * The block entity of BlockRGB16: it holds the block's color, saves it, sends it to clients and
 * takes the color of the stack it was placed from.
 */
public class TileEntityRGB16 extends class_2586 implements IRGB16_Tile
{
	/** The block entity type, registered by the Roster. */
	public static final RosterObject<class_2591<TileEntityRGB16>> TYPE = RosterObject.of("rgb16");

	private final RGB16 rgb16 = new RGB16((short) 0x0FFF);

	public TileEntityRGB16(class_2338 pos, class_2680 state)
	{
		super(TYPE.get(), pos, state);
	}

	/** The live color: changing it changes this block entity, which the changer then syncs. */
	@Override
	public RGB16 getRGB16(class_1657 player)
	{
		return this.rgb16;
	}

	@Override
	public boolean setRGB16(short rgb16Index, class_1657 player)
	{
		return this.rgb16.setValues(rgb16Index);
	}

	@Override
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registries)
	{
		super.method_11014(nbt, registries);
		if (nbt.method_10545("rgb16")) this.rgb16.setValues(nbt.method_10568("rgb16"));
	}

	@Override
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registries)
	{
		nbt.method_10575("rgb16", this.rgb16.getIndex());
	}

	@Override
	public class_2622 method_38235()
	{
		return class_2622.method_38585(this);
	}

	@Override
	public class_2487 method_16887(class_7225.class_7874 registries)
	{
		return this.method_38244(registries);
	}

	@Override
	protected void method_57567(class_2586.class_9473 components)
	{
		ImmutableRGB16 stackColor = components.method_58694(RGB16Helper.RGB16_DATA.get());
		if (stackColor != null) this.rgb16.setValues(stackColor.getIndex());
	}
}
