package dallelin.core.common;

import com.google.common.base.Strings;

import java.util.List;
import java.util.Optional;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

import dallelin.core.internal.teams.PlayerTeam;
import dallelin.core.internal.teams.TeamHelper;

public class Function
{
	/** Shared {@link Random} instance */
	public static final Random random = new Random();
	
	/** Places a block at the defined position
	 *  <p><b>Example</b>:<br>
	 *  <code>boolean isPlaced = Function.setBlock(levelInstance, pos, state, true);</code>
	 *  @param world - The world instance
	 *  @param pos - Position of the block
	 *  @param state - What block should be placed
	 *  @param doBlockUpdate - Use block update flags or not
	 *  @return boolean - whether or not the block was placed
	 */
	public static boolean setBlock(LevelAccessor world, BlockPos pos, BlockState state, boolean doBlockUpdate)
	{
		// The two flag sets differ by update mode; passing false does not skip the client
		// notification, it only changes which flags are sent.
		return world.m_7731_(pos, state, doBlockUpdate ? 11 : 26);
	}
	
	/** Update the server and inform clients of a tile entity's state change
	 *  @param tile - The tile entity
	 */
	public static void syncTile(BlockEntity tile)
	{
		tile.m_6596_();
		Function.sync(tile.m_58904_(), tile.m_58899_(), tile.m_58900_());
	}
	
	/** Update the server and inform clients to notify changes
	 *  @param world - The world instance
	 *  @param pos - Position where the update should happen
	 *  @param state - The state of the block
	 */
	public static void sync(Level world, BlockPos pos, BlockState state)
	{
		// Old and new state are the same instance, so this only pushes a render/client update
		// without a state change.
		world.m_7260_(pos, state, state, 11);
	}
	
	/** Updates the lighting for the given tile entity
	 *  @param tile - The tile entity
	 */
	public static void updateLighting(BlockEntity tile)
	{
		// Relight the block layer before the sync so clients receive the updated light with the
		// block update.
		tile.m_58904_().m_7726_().m_7827_().m_7174_(tile.m_58899_());
		Function.sync(tile.m_58904_(), tile.m_58899_(), tile.m_58900_());
	}
	
	/** Get the block from the block that is one lower on the Y axis
	 *  @param world - {@link BlockGetter} instance where the block is
	 *  @param pos - Current position, block will be one lower on Y axis
	 *  @return Block to the one lower on Y axis
	 */
	public static Block getBlockDown(BlockGetter world, BlockPos pos)
	{
		return world.m_8055_(pos.m_7495_()).m_60734_();
	}
	
	/** Convert an absolute X/Z coordinate to a block position
	 *  <p><b>Example</b>:<br>
	 *  <code>int[] block = Function.getBlockXZ(entityX, entityZ);
	 *  <br>Level instance.getBiome(new BlockPos(block[0], getY?, block[1]);</code>
	 *  @param posX - Absolute X coordinate
	 *  @param posZ - Absolute Z coordinate
	 *  @return array of block positions
	 */
	public static int[] getBlockXZ(double posX, double posZ)
	{
		// Casting truncates toward zero, so negative fractions are stepped down to get floor; -0.5
		// gives -1, while 2.7 gives 2 and -3.0 stays -3.
		int blockX = (int)posX;
		int blockZ = (int)posZ;
		
		if ((posX - (int)posX) < 0d) blockX--;
		if ((posZ - (int)posZ) < 0d) blockZ--;
		
		return new int[] {blockX, blockZ};
	}
	
	/** Attempts to give an {@link ItemStack} to the {@link Player}, {@link SoundEvents#f_12019_} played
	 *  @param player - target player
	 *  @param stack - the {@link ItemStack} to give
	 *  @return boolean - whether or not the item was added to the player's inventory
	 */
	public static boolean giveItem(Player player, ItemStack stack)
	{
		return Function.giveItem(player, stack, SoundEvents.f_12019_);
	}
	
	/** Attempts to give an {@link ItemStack} to the {@link Player}
	 *  @param player - target player
	 *  @param stack - the {@link ItemStack} to give
	 *  @param sound - the {@link SoundEvent} to play, or null for none
	 *  @return boolean - whether or not the item was added to the player's inventory
	 */
	public static boolean giveItem(Player player, ItemStack stack, SoundEvent sound)
	{
		// When the inventory cannot take the stack it is dropped at the player's truncated
		// position instead, and false is returned even though the item is not lost.
		if (!player.m_150109_().m_36054_(stack))
		{
			Function.dropItem(player.m_9236_(), new BlockPos((int)player.m_20185_(), (int)player.m_20186_(), (int)player.m_20189_()), stack);
			return false;
		}
		else if (sound != null)
		{
			// Pitch is (r1 - r2) * 0.7 + 1, doubled, so it ranges from 0.6 to 3.4 around a centre
			// of 2.0.
			player.m_9236_().m_6263_((Player)null, player.m_20185_(), player.m_20186_(), player.m_20189_(), sound,
					player.m_5720_(), 0.2F, ((player.m_9236_().f_46441_.m_188501_() - player.m_9236_().f_46441_.m_188501_()) * 0.7F + 1.0F) * 2.0F);
		}
		
		return true;
	}
	
	/** Drops an {@link ItemStack} at the given position
	 *  @param world - world instance where the item is to be dropped
	 *  @param pos - Block position where to drop, a random offset inside the block is added
	 *  @param stack - {@link ItemStack} to drop
	 */
	public static void dropItem(Level world, BlockPos pos, ItemStack stack)
	{
		// Only the logical server spawns drops, and empty stacks are ignored.
		if (!world.m_5776_() && !stack.m_41619_())
		{
			// Each offset lies in 0.15 to 0.85, keeping the drop inside the block's bounds.
			double rndX = (double)(world.f_46441_.m_188501_() * 0.7F) + 0.15F;
			double rndY = (double)(world.f_46441_.m_188501_() * 0.7F) + 0.15F;
			double rndZ = (double)(world.f_46441_.m_188501_() * 0.7F) + 0.15F;
			ItemEntity entityItem = new ItemEntity(world, pos.m_123341_() + rndX, pos.m_123342_() + rndY, pos.m_123343_() + rndZ, stack);
			entityItem.m_32010_(10);
			
			// The tag is copied onto the entity's stack so the dropped item keeps its data.
			if (stack.m_41782_()) entityItem.m_32055_().m_41751_(stack.m_41783_().m_6426_());
			world.m_7967_(entityItem);
		}
	}
	
	/** Finds an item in the {@link Item} and {@link Block} registries
	 *  <p><b>Example</b>:<br>
	 *  <code>ItemStack stack1 = Function.findItemStack("minecraft", "log");
	 *  <br>ItemStack stack2 = Function.findItemStack(2, "minecraft", "coal");</code>
	 *  @param modId - Name of the mod
	 *  @param name - Name of the item
	 *  @return {@link ItemStack}
	 */
	public static @Nonnull ItemStack findItemStack(String modId, String name)
	{
		return Function.findItemStack(1, modId, name);
	}
	
	/** Finds an item in the {@link Item} and {@link Block} registries
	 *  <p><b>Example</b>:<br>
	 *  <code>ItemStack stack1 = Function.findItemStack("minecraft", "log");
	 *  <br>ItemStack stack2 = Function.findItemStack(2, "minecraft", "coal");</code>
	 *  @param count - Stack size
	 *  @param modId - Name of the mod
	 *  @param name - Name of the item
	 *  @return {@link ItemStack}
	 */
	public static @Nonnull ItemStack findItemStack(int count, String modId, String name)
	{
		return findItemStack(count, new ResourceLocation(modId, name));
	}
	
	/**
	 * Items are looked up before blocks; counts below 1 become 1, and the empty stack is returned
	 * when neither registry has the name.
	 */
	public static ItemStack findItemStack(int count, ResourceLocation resource)
	{
		Item item = ForgeRegistries.ITEMS.getValue(resource);
		if (item != null) return new ItemStack(item, Math.max(count, 1));
			
		Block block = ForgeRegistries.BLOCKS.getValue(resource);
		if (block != null) return new ItemStack(block, Math.max(count, 1));
		
		return ItemStack.f_41583_;
	}
	
	/** Compares the given {@link ItemStack}s to check if they are the same
	 *  <p><b>Example</b>:
	 *  <code>boolean isEqual = Function.areItemStacksEqual(stackInTank, stack);</code>
	 *  @param stackA - First to compare
	 *  @param stackB - Second to compare
	 *  @return boolean - Both stacks are the same
	 */
	public static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB)
	{
		return Function.areItemStacksEqual(stackA, stackB, false);
	}
	
	/** Compares the given {@link ItemStack}s to check if they are the same
	 *  <p><b>Example</b>:
	 *  <code>boolean isEqual = Function.areItemStacksEqual(stackInTank, stack, false);</code>
	 *  @param stackA - First to compare
	 *  @param stackB - Second to compare
	 *  @param excludeNBT - Exclude NBT data from the comparison
	 *  @return boolean - Both stacks are the same
	 */
	public static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB, boolean excludeNBT)
	{
		// Two empty stacks are equal regardless of item or tag; one empty stack never equals a
		// non-empty one.
		if (stackA.m_41619_() && stackB.m_41619_()) return true;
		if (stackA.m_41619_() || stackB.m_41619_()) return false;
		
		return excludeNBT ? ItemStack.m_41656_(stackA, stackB) : ItemStack.m_150942_(stackA, stackB);
	}
	
	/** Compares the given {@link FluidStack}s to check if they are the same
	 *  @param stackA - First to compare
	 *  @param stackB - Second to compare
	 *  @return boolean - Both stacks are the same
	 */
	public static boolean areFluidStacksEqual(FluidStack stackA, FluidStack stackB)
	{
		// Two nulls compare equal; a single null never does.
		return (stackA == null && stackB == null) || (stackA != null && stackB != null && stackA.isFluidEqual(stackB));
	}
	
	/** Adds the {@link ItemStack} to the given list
	 *  @param list - The list to add the stack to
	 *  @param itemStack - The stack to add
	 */
	public static void attemptAdd(List<ItemStack> list, ItemStack itemStack)
	{
		// Null, zero and negative counts are skipped.
		if (itemStack != null && itemStack.m_41613_() > 0) list.add(itemStack);
	}
	
	/** Gets the entity's display name as a string
	 *  @param entity - the entity from which to get the name
	 *  @return The name of the entity
	 */
	public static String getEntityName(LivingEntity entity)
	{
		return entity.m_5446_().getString();
	}
	
	/** Checks whether or not the player is on the server's operator list,
	 *  falling back to the player's abilities when there is no dedicated server
	 *  @param player - The {@link Player} to check
	 *  @return Whether or not the player is on the list
	 */
	public static boolean isOP(Player player)
	{
		// Falls back to the lifecycle server when the level has none; with no server, or where the
		// server check is true, only the ability flag decides.
		MinecraftServer server = player.m_9236_().m_7654_();
		if (server == null) server = ServerLifecycleHooks.getCurrentServer();
		if (server == null || server.m_129792_()) return player.m_150110_().f_35937_;
		
		String[] ops = null;
		
		try
		{
			// Any failure reading the op list is treated as not an operator.
			ops = server.m_6846_().m_11307_().m_5875_();
		}
		catch (Exception e) { /**/ }
		
		if (ops != null)
		{
			// Matching is by account name, exact and case sensitive.
			for (String op : ops) if (op.equals(player.m_36316_().getName())) return true;
		}
		
		return false;
	}

	/** Checks whether or not the player has the ability flag set and is an operator
	 *  @param player - The {@link Player} to check
	 *  @return Whether or not the player has the ability flag set and is on the OP list
	 */
	public static boolean isCreativeOP(Player player)
	{
		return (player.m_150110_().f_35937_ && isOP(player));
	}
	
	public static String getPlayerTeamID(Player player)
	{
		if (player != null)
		{
			PlayerTeam team = TeamHelper.getTeam(player);
			if (team != null) return team.getId();
		}
		
		// The empty string means no player or no team.
		return "";
	}
	
	public static String getTeamDisplayName(String teamID)
	{
		return !Strings.isNullOrEmpty(teamID) ? NameHelper.getLastKnownTeamName(teamID) : teamID;
	}

	public static double getReach(Entity entity, boolean block)
	{
		if (entity instanceof LivingEntity)
		{
			AttributeInstance reach = ((LivingEntity)entity).m_21051_(block ? (Attribute)ForgeMod.BLOCK_REACH.get() : (Attribute)ForgeMod.ENTITY_REACH.get());
			// Attribute values below 1 are clamped up to 1; without the attribute, or for
			// non-living entities, 4.5 is used.
			return reach != null ? Math.max(1d, reach.m_22135_()) : 4.5d;
		}
		else
		{
			return 4.5d;
		}
	}
	
	/**
	 * Returns the index of the nearest shape the look ray hits, or -1 when none is hit; the byte
	 * index limits this to 127 shapes.
	 */
	public static int getSubShapeHit(Entity entity, BlockPos pos, VoxelShape... shapes)
	{
		double distance = getReach(entity, true);
		Vec3 vecStart = new Vec3(entity.f_19854_, entity.f_19855_ + entity.m_20192_(), entity.f_19856_);
		Vec3 vecLook = entity.m_20252_(0.0F);
		Vec3 vecEnd = vecStart.m_82520_(vecLook.f_82479_ * distance, vecLook.f_82480_ * distance, vecLook.f_82481_ * distance);

		byte index;

		int shapeIndex = -1;
		// Distances are squared, so hits farther than 10 blocks are never selected.
		double hitDistance = 100d;
		
		// Find the shape hit closest to the start of the look ray
		for (index = 0; index < shapes.length; index++)
		{
			BlockHitResult shapeHit = shapes[index].m_83220_(vecStart, vecEnd, pos);
			
			if (shapeHit != null)
			{
				double shapeDistance = shapeHit.m_82450_().m_82557_(vecStart);
				
				if (shapeDistance < hitDistance)
				{
					hitDistance = shapeDistance;
					shapeIndex = index;
				}
			}
		}
		
		return shapeIndex;
	}
	
	/**
	 * Builds a hit result at the block centre for code that needs one without an actual ray trace.
	 */
	public static BlockHitResult fakeMOP(BlockPos pos, Direction face)
	{
		return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D), face, pos, false);
	}
	
	/**
	 * A distance of zero or less falls back to block reach.
	 */
	public static BlockHitResult rayTrace(Entity entity, double distance, float partialTicks)
	{
		distance = distance > 0 ? distance : getReach(entity, true);
		return (BlockHitResult)entity.m_19907_(distance, partialTicks, false);
	}
	
	public static Entity getLivingEntityInFront(Level world, Entity entity, double distance)
	{
		distance = distance > 0 ? distance : getReach(entity, false);
		
		// Reach is computed before the null check, so a null entity still reaches getReach and
		// gets 4.5.
		if (entity == null || world == null || distance < 1D) return null;
		
		Vec3 vecStart = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20236_(entity.m_20089_()), entity.m_20189_());
		Vec3 vecLook = entity.m_20252_(1.0F);
		Vec3 vecEnd = vecStart.m_82520_(vecLook.f_82479_ * distance, vecLook.f_82480_ * distance, vecLook.f_82481_ * distance);
		AABB scanBox = new AABB(Math.min(vecStart.f_82479_, vecEnd.f_82479_), Math.min(vecStart.f_82480_, vecEnd.f_82480_), Math.min(vecStart.f_82481_, vecEnd.f_82481_),
								Math.max(vecStart.f_82479_, vecEnd.f_82479_), Math.max(vecStart.f_82480_, vecEnd.f_82480_), Math.max(vecStart.f_82481_, vecEnd.f_82481_));
		Entity theTarget = null;
		float closestHit = Float.POSITIVE_INFINITY;
		// The box is grown by 2 so entities whose bounds only cross the ray near the edges are
		// still collected.
		List<Entity> entityList = entity.m_9236_().m_45933_(entity, scanBox.m_82400_(2D));
		
		if (entityList.isEmpty()) return null;
		
		for (Entity livingEntity : entityList)
		{
			if (!(livingEntity instanceof LivingEntity) || !livingEntity.m_6087_()) continue;
				
			AABB boundingBox = livingEntity.m_20191_();
			if (boundingBox == null) continue;
			
			Optional<Vec3> intercept = boundingBox.m_82371_(vecStart, vecEnd);
			if (intercept.isPresent())
			{
				float currentHit = (float)intercept.get().m_82554_(vecStart);
				// A hit at distance zero always replaces the current target, so an entity
				// overlapping the eye position wins.
				if (currentHit < closestHit || currentHit == 0.0F)
				{
					closestHit = currentHit;
					theTarget = livingEntity;
				}
			}
		}
		
		return theTarget;
	}

	/**
	 * Returns null when the trace misses or yields a non-block hit.
	 */
	public static BlockInfo getBlockInfront(Level world, Entity entity, double reach, boolean includeLiquids)
	{
		HitResult mop = getMovingObjectPosition(world, entity, includeLiquids, reach);
		if (mop instanceof BlockHitResult) return new BlockInfo(world, (BlockHitResult)mop);
		
		return null;
	}
	
	public static HitResult getMovingObjectPosition(Level world, Entity entity, boolean includeLiquids, double reach)
	{
		reach = reach > 0 ? reach : getReach(entity, true);
		
		// Null is returned for a null entity or world, or a reach below 1 block.
		if (entity == null || world == null || reach < 1D) return null;
		
		Vec3 vecStart = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20236_(entity.m_20089_()), entity.m_20189_());
		Vec3 vecLook = entity.m_20252_(1.0F);
		Vec3 vecEnd = vecStart.m_82520_(vecLook.f_82479_ * reach, vecLook.f_82480_ * reach, vecLook.f_82481_ * reach);
		
		// Blocks use their outline shape; fluids are hit only when includeLiquids is set.
		return world.m_45547_(new ClipContext(vecStart, vecEnd, ClipContext.Block.OUTLINE, includeLiquids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, entity));
	}
}
