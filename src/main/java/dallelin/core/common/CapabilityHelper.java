/*
 * Finds Forge fluid and item handler capabilities on block entities and turns handler contents
 * into a comparator signal from 0 upward. The three shared helper instances are reached through
 * static fields, and the comparator helper calls the other two through them. Position-based
 * lookups first resolve the block entity at that position and then use the tile-based lookups.
 * Each method returns null, false or 0 when a world, position, tile or handler is null, rather
 * than throwing.
 */
package dallelin.core.common;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;

@Deprecated(forRemoval = true)
public class CapabilityHelper
{
	/**
	 * Helper instances are shared by all callers; ComparatorHelper reaches the fluid and item
	 * lookups through FLUIDS and ITEMS.
	 */
	public static FluidHelper FLUIDS = new FluidHelper();
	public static ItemHelper ITEMS = new ItemHelper();
	public static ComparatorHelper COMPARATOR = new ComparatorHelper();

	public static class FluidHelper
	{
		public boolean isFluidContainer(BlockEntity tile, Direction facing)
		{
			return tile != null && this.getHandler(tile, facing) != null;
		}

		public boolean isFluidContainer(LevelAccessor world, BlockPos pos, Direction facing)
		{
			return world != null && pos != null && this.getHandler(world, pos, facing) != null;
		}

		@Nullable
		public IFluidHandler getHandler(BlockEntity tile, Direction facing)
		{
			return tile == null ? null : tile.getCapability(ForgeCapabilities.FLUID_HANDLER, facing).orElse(null);
		}

		@Nullable
		public IFluidHandler getHandler(LevelAccessor world, BlockPos pos, Direction facing)
		{
			// The block entity is only fetched when the block at pos implements EntityBlock, so
			// plain blocks never trigger a block entity lookup.
			if (world != null && pos != null)
			{
				Block block = world.getBlockState(pos).getBlock();

				if (block instanceof EntityBlock)
				{
					BlockEntity tileEntity = world.getBlockEntity(pos);

					if (tileEntity != null)
						return tileEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, facing).orElse(null);
				}
			}

			return null;
		}
	}

	public static class ItemHelper
	{
		public boolean isItemContainer(BlockEntity tile, Direction facing)
		{
			return tile != null && this.getHandler(tile, facing) != null;
		}

		public boolean isItemContainer(LevelAccessor world, BlockPos pos, Direction facing)
		{
			return world != null && pos != null && this.getHandler(world, pos, facing) != null;
		}

		@Nullable
		public IItemHandler getHandler(BlockEntity tile, Direction facing)
		{
			return tile == null ? null : tile.getCapability(ForgeCapabilities.ITEM_HANDLER, facing).orElse(null);
		}

		@Nullable
		public IItemHandler getHandler(LevelAccessor world, BlockPos pos, Direction facing)
		{
			// Unlike the fluid version, this skips the EntityBlock check and relies on the tile
			// overload returning null when no block entity exists at pos.
			return world != null && pos != null ? this.getHandler(world.getBlockEntity(pos), facing) : null;
		}
	}

	public static class ComparatorHelper
	{
		/**
		 * Averages each tank's fill ratio over all tanks, including empty ones, then scales it to
		 * 0..14 and adds 1 if any tank holds fluid. For example, with two 1000 mB tanks and one
		 * holding 500 mB, fullness is 0.5 / 2 = 0.25 and 0.25 * 14 = 3.5, so the result is 3 + 1 =
		 * 4.
		 */
		public int getInputOverride(IFluidHandler handler)
		{
			if (handler != null)
			{
				int fluidCount = 0;
				float fullness = 0;
				int tankCount = handler.getTanks();

				for (int tank = 0; tank < tankCount; tank++)
				{
					FluidStack stack = handler.getFluidInTank(tank);

					if (stack != FluidStack.EMPTY && stack.getAmount() > 0)
					{
						fullness += (float) stack.getAmount() / handler.getTankCapacity(tank);
						fluidCount++;
					}
				}

				fullness /= tankCount;

				return Mth.floor(fullness * 14F) + (fluidCount > 0 ? 1 : 0);
			}

			return 0;
		}

		public int getInputOverride(IItemHandler handler)
		{
			if (handler != null)
			{
				int itemCount = 0;
				float fullness = 0;

				for (int slot = 0; slot < handler.getSlots(); slot++)
				{
					ItemStack stack = handler.getStackInSlot(slot);

					if (!stack.isEmpty())
					{
						// A slot counts as full at the smaller of the slot limit and the item's
						// max stack size. For example, with one full stack of 64 in 27 slots,
						// fullness is 1 / 27 ≈ 0.037, and 0.518 floors to 0, so the result is 0 +
						// 1 = 1.
						fullness += ((float) stack.getCount()) / Math.min(handler.getSlotLimit(slot), stack.getMaxStackSize());
						itemCount++;
					}
				}

				fullness /= handler.getSlots();

				return Mth.floor(fullness * 14F) + (itemCount > 0 ? 1 : 0);
			}

			return 0;
		}

		/**
		 * Scales the item and fluid signals to 0..1, averages the handlers that exist, and
		 * rescales that average the same way. For example, if items give 15 and fluid gives 0, the
		 * value is 1.0 / 2 = 0.5, so the result is floor(7.0) + 1 = 8. Null facing queries the
		 * side-less capability.
		 */
		public int getInputOverride(BlockEntity tile)
		{
			if (tile != null)
			{
				int counter = 0;
				float value = 0F;

				IItemHandler itemHandler = ITEMS.getHandler(tile, null);

				if (itemHandler != null)
				{
					value += getInputOverride(itemHandler) / 15F;
					counter++;
				}

				IFluidHandler fluidHandler = FLUIDS.getHandler(tile, null);

				if (fluidHandler != null)
				{
					value += getInputOverride(fluidHandler) / 15F;
					counter++;
				}

				if (counter > 0)
					return Mth.floor(value / counter * 14F) + (value > 0F ? 1 : 0);
			}

			return 0;
		}

		public int getInputOverride(LevelAccessor world, BlockPos pos)
		{
			// Block entity may be null here; the tile overload then returns 0.
			return world != null && pos != null ? getInputOverride(world.getBlockEntity(pos)) : 0;
		}
	}
}
