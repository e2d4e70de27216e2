/*
 * A fixed-size item array that serves as a container for an optional block entity owner. Writes
 * through the setter or removers call method_5431, which notifies the owner first and then the
 * callback. Saving keeps only non-empty stacks, each tagged with a byte slot index, and loading
 * clears every slot before it restores them.
 */
package dallelin.core.common.inventory;

import net.minecraft.class_1263;
import net.minecraft.class_1275;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_7225;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InventoryInternal implements class_1263, class_1275
{
	/**
	 * After construction, every entry holds a stack and never null; an empty slot holds the shared
	 * empty stack.
	 */
	protected final class_1799[] contents;
	private final String saveName;
	/**
	 * A value below 1 means the container's default limit is used instead; see method_5444.
	 */
	private final int stackLimit;
	private final class_2586 invOwner;
	private final String displayNameKey;
	private final class_2561 displayName;
	private final IContainerCallback callback;

	public InventoryInternal(class_2586 invOwner, String saveName, int invSize, String displayName) { this(invOwner, saveName, invSize, 0, displayName); }
	public InventoryInternal(class_2586 invOwner, String saveName, int invSize, String displayName, IContainerCallback callback) { this(invOwner, saveName, invSize, 0, displayName, callback); }
	/**
	 * Without an explicit callback, the owner is used as the callback when it implements
	 * IContainerCallback.
	 */
	public InventoryInternal(class_2586 invOwner, String saveName, int invSize, int invStackLimit, String displayName) { this(invOwner, saveName, invSize, invStackLimit, displayName, invOwner instanceof IContainerCallback cb ? cb : null); }
	public InventoryInternal(class_2586 invOwner, String saveName, int invSize, int invStackLimit, String displayName, IContainerCallback callback)
	{
		super();
		this.contents = new class_1799[invSize];
		this.invOwner = invOwner;
		this.saveName = saveName;
		this.stackLimit = invStackLimit;
		this.displayNameKey = displayName;
		this.displayName = class_2561.method_43471(this.displayNameKey);
		this.callback = callback;
		// Fills every slot with the empty stack so that later reads never meet null.
		this.method_5448();
	}

	public void writeToNBT(class_7225.class_7874 provider, class_2487 nbtTag) { this.writeToNBT(provider, nbtTag, this.saveName); }
	public void writeToNBT(class_7225.class_7874 provider, class_2487 nbtTag, String name)
	{
		final class_2499 listStacks = new class_2499();

		// Only the first 256 slots are written, because the index is stored as a byte: slot 200
		// becomes -56 and is read back as 200 through & 255.
		for (short index = 0; index < Math.min(this.contents.length, 256); index++)
		{
			if (!this.contents[index].method_7960())
			{
				final class_2487 entry = (class_2487) this.contents[index].method_57358(provider);
				entry.method_10567("slot", (byte) index);
				listStacks.add(entry);
			}
		}

		nbtTag.method_10566(name, listStacks);
	}

	public void readFromNBT(class_7225.class_7874 provider, class_2487 nbtTag) { this.readFromNBT(provider, nbtTag, this.saveName); }
	public void readFromNBT(class_7225.class_7874 provider, class_2487 nbtTag, String name)
	{
		// Clearing first leaves empty any slot that is not in the saved list.
		this.method_5448();
		// Type 10 is the compound tag type, so list entries of any other type are not returned.
		final class_2499 listStacks = nbtTag.method_10554(name, 10);

		for (short index = 0; index < listStacks.size(); index++)
		{
			final class_2487 entry = listStacks.method_10602(index);
			// Reads the lowercase "slot" key when present and otherwise "Slot"; & 255 undoes the
			// sign of the byte.
			final int slot = (entry.method_10545("slot") ? entry.method_10571("slot") : entry.method_10571("Slot")) & 255;
			// Indexes outside the array are skipped, and an entry that fails to parse leaves the
			// slot empty.
			if (this.okSlotId(slot)) this.contents[slot] = class_1799.method_57360(provider, entry).orElse(class_1799.field_8037);
		}
	}

	/**
	 * Returns the live array, so writes through it skip the change notification.
	 */
	public class_1799[] getContents() { return this.contents; }
	protected boolean okSlotId(final int slotId) { return slotId > -1 && slotId < this.contents.length; }
	public String getNameKey() { return this.displayNameKey; }

	@Override
	public int method_5439() { return this.contents.length; }
	@Override
	public boolean method_5442() { for (final class_1799 itemstack : this.contents) if (!itemstack.method_7960()) return false; return true; }
	@Override
	@NotNull
	public class_1799 method_5438(final int slotId) { return this.okSlotId(slotId) ? this.contents[slotId] : class_1799.field_8037; }
	@Override
	@NotNull
	public class_1799 method_5434(final int slotId, final int amount)
	{
		// If the slot holds more than the amount asked for, part is split off; for example, 10
		// items with amount 4 return 4 and leave 6. Otherwise the whole stack is taken, and the
		// slot is emptied through the setter.
		if (!this.okSlotId(slotId) || this.contents[slotId].method_7960()) return class_1799.field_8037;
		if (this.contents[slotId].method_7947() > amount)
		{
			final class_1799 result = this.contents[slotId].method_7971(amount);
			this.method_5431();
			return result;
		}
		else
		{
			final class_1799 stack = this.contents[slotId];
			this.method_5447(slotId, class_1799.field_8037);
			return stack;
		}
	}
	@Override
	@NotNull
	public class_1799 method_5441(final int slotId)
	{
		// For an invalid slot the empty stack is returned, and the setter ignores the id.
		final class_1799 returnStack = this.method_5438(slotId);
		this.method_5447(slotId, class_1799.field_8037);
		return returnStack;
	}
	@Override
	public void method_5447(final int slotId, @NotNull final class_1799 stack)
	{
		if (this.okSlotId(slotId))
		{
			this.contents[slotId] = stack;

			// The stack is stored as given, and its own count is cut down to the limit; with a
			// limit of 16, a stack of 40 is stored as 16.
			if (!stack.method_7960() && stack.method_7947() > this.method_5444())
			{
				stack.method_7939(this.method_5444());
			}

			this.method_5431();
		}
	}
	@Override
	public int method_5444() { return this.stackLimit < 1 ? class_1263.super.method_5444() : this.stackLimit; }
	@Override
	public void method_5431() { if (this.invOwner != null) this.invOwner.method_5431(); if (this.callback != null) this.callback.onInventoryChange(this.invOwner, this); }

	/**
	 * A null owner always counts as in reach; otherwise the squared distance from the block's
	 * centre must be at most 64, which is 8 blocks.
	 */
	public boolean inReachOf(final class_1657 player) { return this.invOwner == null || player.method_5649(this.invOwner.method_11016().method_10263() + 0.5D, this.invOwner.method_11016().method_10264() + 0.5D, this.invOwner.method_11016().method_10260() + 0.5D) <= 64.0D; }
	public boolean blockUnchanged()
	{
		// With no owner this returns true. A removed owner returns false, and otherwise the world
		// must still hold this same block entity at its position.
		if (this.invOwner != null)
		{
			if (!this.invOwner.method_11015())
			{
				final class_1937 world = this.invOwner.method_10997();
				return world != null && world.method_8321(this.invOwner.method_11016()) == this.invOwner;
			}
			else return false;
		}

		return true;
	}

	@Override
	public boolean method_5443(final class_1657 player)
	{
		// Unlike the two helpers, a null owner makes this default verdict false.
		final boolean original = this.invOwner != null && this.blockUnchanged() && this.inReachOf(player);
		return this.callback != null ? this.callback.canInteractWith(this.invOwner, this, player, original) : original;
	}
	@Override
	public void method_5435(final class_1657 player) { if (this.callback != null) this.callback.onContainerOpen(this.invOwner, this, player); }
	@Override
	public void method_5432(final class_1657 player) { if (this.callback != null) this.callback.onContainerClosed(this.invOwner, this, player); }
	/**
	 * Any stack is accepted for any valid slot.
	 */
	@Override
	public boolean method_5437(final int slotId, @NotNull final class_1799 stack) { return this.okSlotId(slotId); }
	@Override
	public void method_5448() { for (int slot = 0; slot < this.contents.length; slot++) this.contents[slot] = class_1799.field_8037; }
	@Override
	public class_2561 method_5477() { return this.displayName; }
	@Override
	public boolean method_16914() { return false; }
	@Override
	@Nullable
	public class_2561 method_5797() { return null; }
}
