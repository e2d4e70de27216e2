/*
 * Forge-side implementations of common gameplay hooks: critical hits, pick-block items, block
 * rotation, log stripping and opening menus with extra data. Each method forwards to a Forge hook
 * or an overload that Forge adds, and falls back to vanilla behaviour where the code provides one.
 */
package dallelin.core.platform;

import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuConstructor;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.player.CriticalHitEvent;

import dallelin.core.common.UseContext;
import dallelin.core.common.block.IEnhancedRotation;

public class ForgeCommonHelper implements ICommonHelper
{
	@Override
	public Optional<Float> getCriticalHit(Player player, Entity target, boolean vanillaCritical, float damageModifier)
	{
		CriticalHitEvent critEvent = ForgeHooks.getCriticalHit(player, target, vanillaCritical, damageModifier);
		// A null event gives Optional.empty(); otherwise the returned modifier is the one left on
		// the event.
		return critEvent != null ? Optional.of(critEvent.getDamageModifier()) : Optional.empty();
	}

	@Override
	public ItemStack getPickBlock(BlockState state, LevelReader world, BlockPos pos, Player player, HitResult target)
	{
		return state.getCloneItemStack(target, world, pos, player);
	}

	@Override
	public BlockState rotate(BlockState state, LevelAccessor world, BlockPos pos, Rotation rotation, UseOnContext context)
	{
		// Blocks implementing IEnhancedRotation get the full use context; all others use the
		// standard world-aware rotate.
		if (state.getBlock() instanceof IEnhancedRotation enhancedRotation)
			return enhancedRotation.rotate(state, world, pos, rotation, context);
		else
			return state.rotate(world, pos, rotation);
	}

	@Override
	public Function<Block, Optional<BlockState>> getLogStrippingProcessor(Item item, Level world)
	{
		// One context with a null player is built per call and shared by every use of the returned
		// function.
		UseOnContext context = new UseContext(world, null, new ItemStack(item));
		return unstripped -> {
			// Tries Forge's axe-strip tool action in simulate mode first, then falls back to the
			// vanilla stripping table. Blocks found by neither give an empty Optional.
			BlockState result = unstripped.defaultBlockState().getToolModifiedState(context, ToolActions.AXE_STRIP, true);
			if (result == null) result = AxeItem.getAxeStrippingState(unstripped.defaultBlockState());
			return Optional.ofNullable(result);
		};
	}

	@Override
	public OptionalInt openMenu(ServerPlayer player, Component title, MenuConstructor constructor, Consumer<FriendlyByteBuf> extraDataWriter)
	{
		return openMenu(player, new SimpleMenuProvider(constructor, title), extraDataWriter);
	}

	@Override
	public OptionalInt openMenu(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter)
	{
		// Without extra data, the player's own openMenu result is returned directly.
		if (extraDataWriter == null)
			return player.openMenu(provider);
		else
		{
			player.openMenu(provider, extraDataWriter);
			// The id returned is the player's containerCounter read after the menu has been
			// opened.
			return OptionalInt.of(player.containerCounter);
		}
	}
}
