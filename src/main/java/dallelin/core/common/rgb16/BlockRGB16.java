/*
 * A block whose color lives in a TileEntityRGB16 created by the supplied factory. Map color,
 * beacon beam color, render tint and the picked stack all read the tile's RGB16 with a null
 * player, and each falls back when the tile or color is missing. recolorBlock changes the tile's
 * color when world.method_8608() is false, then syncs it.
 */
package dallelin.core.common.rgb16;

import com.google.common.base.Strings;

import java.util.Arrays;
import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3620;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import dallelin.core.common.Helpers;
import dallelin.core.common.IColored;
import dallelin.core.common.block.IBeaconBeamColorizer;
import dallelin.core.common.block.IExtendedAwarenessBlock;

public class BlockRGB16 extends class_2248 implements class_2343, IBeaconBeamColorizer, IColored, IExtendedAwarenessBlock, IRGB16_Block
{
	private final BlockEntityFactory<TileEntityRGB16> supplier;
	/**
	 * Null means every tint index is colored.
	 */
	private final int[] tintedIndexes;

	public BlockRGB16(class_4970.class_2251 properties, BlockEntityFactory<TileEntityRGB16> supplier, int... tintedIndexes)
	{
		super(properties);
		this.supplier = supplier;
		// Passing no indexes stores null rather than an empty array, which would match nothing in
		// getColorFor.
		this.tintedIndexes = tintedIndexes.length == 0 ? null : tintedIndexes;
	}

	public BlockRGB16 callback(Consumer<BlockRGB16> consumer)
	{
		consumer.accept(this);
		return this;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state)
	{
		return this.supplier.create(pos, state);
	}

	protected TileEntityRGB16 getTile(class_1922 world, class_2338 pos)
	{
		class_2586 tile = world.method_8321(pos);
		// Any other block entity, or none at all, gives null, and every caller handles that.
		return tile instanceof TileEntityRGB16 ? (TileEntityRGB16) tile : null;
	}

	@Override
	public class_3620 getMapColor(class_2680 state, class_1922 world, class_2338 pos)
	{
		TileEntityRGB16 tile = getTile(world, pos);

		if (tile != null)
		{
			RGB16 rgb16 = tile.getRGB16(null);
			if (rgb16 != null) return rgb16.getDyeColor().method_7794();
		}

		// Null is returned when there is no tile or color.
		return null;
	}

	@Override
	public boolean recolorBlock(class_2680 state, class_1936 world, class_2338 pos, class_1657 player, class_1268 hand, class_2350 side, class_243 hitVec, String dyeKey)
	{
		// A null or empty key returns false without reading the tile.
		if (!Strings.isNullOrEmpty(dyeKey))
		{
			TileEntityRGB16 tile = getTile(world, pos);

			if (tile != null)
			{
				// When method_8608() is true, the color is left alone, but the hand call and true
				// return below still happen.
				if (!world.method_8608())
				{
					RGB16 rgb16 = tile.getRGB16(player);

					if (rgb16 != null)
					{
						// With no player, the named color is set exactly. Otherwise recolor
						// chooses a mode from the player. The sync runs whether or not the values
						// changed.
						if (player == null) rgb16.setValues(dyeKey);
						else rgb16.recolor(player, dyeKey);

						Helpers.syncTile(tile);
					}
				}

				if (player != null) player.method_6104(hand);
				return true;
			}
		}

		return false;
	}

	@Override
	public int getBeaconBeamColor(class_2680 state, class_4538 world, class_2338 pos, class_2338 beaconPos)
	{
		TileEntityRGB16 tile = getTile(world, pos);

		if (tile != null)
		{
			RGB16 rgb16 = tile.getRGB16(null);
			if (rgb16 != null) return rgb16.getColor();
		}

		// This is the fallback when there is no tile or color.
		return class_1767.field_7952.method_7787();
	}

	@Override
	public int getColorFor(IColored.Data data, int index)
	{
		// A world and position are both required. Example: with tintedIndexes {0}, index 1 returns
		// -1.
		if (data.world != null && data.pos != null && (this.tintedIndexes == null || Arrays.stream(this.tintedIndexes).anyMatch(v -> v == index)))
		{
			TileEntityRGB16 tile = getTile(data.world, data.pos);

			if (tile != null)
			{
				RGB16 rgb16 = tile.getRGB16(null);
				if (rgb16 != null) return rgb16.getColor();
			}
		}

		return -1;
	}

	@Override
	public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state)
	{
		final class_1799 stack = new class_1799(this);
		TileEntityRGB16 tile = getTile(world, pos);

		if (tile != null)
		{
			RGB16 rgb16 = tile.getRGB16(null);
			// The tile's color is copied onto the stack only when the block's item implements
			// IRGB16_Item. Otherwise a plain stack is returned.
			if (rgb16 != null && stack.method_7909() instanceof IRGB16_Item) ((IRGB16_Item) stack.method_7909()).setRGB16(stack, rgb16);
		}

		return stack;
	}

	/**
	 * The constructor takes this factory. Each call to method_10123 creates a fresh tile.
	 */
	@FunctionalInterface
	public static interface BlockEntityFactory<T extends TileEntityRGB16>
	{
		T create(class_2338 pos, class_2680 state);
	}
}
