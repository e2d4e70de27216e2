/*
 * Builds and caches item and block TagKeys from ResourceLocations or strings. It answers tag
 * membership, lists the entries bound to a tag and streams the tags an entry has. String ids are
 * lowercased with Locale.ROOT and routed through the caches, so each id's key is created once.
 * Null or empty strings map to the dummy tags, to false, or to empty results. The item and block
 * halves mirror each other and differ only in the registries and holder accessors they use.
 */
package dallelin.core.common;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class TagHelper
{
	/** A dummy tag */
	public static final TagKey<Item> ITEM_DUMMY = TagKey.m_203882_(Registry.f_122904_, new ResourceLocation("empty_dummy_tag"));

	/** Cached item tags */
	private static final HashMap<ResourceLocation, TagKey<Item>> ITEM_TAGS = new HashMap<ResourceLocation, TagKey<Item>>();
	
	/**
	 * Get TagKey method that caches item tags
	 */
	public static TagKey<Item> getItemTagKey(ResourceLocation tagId)
	{
		// The key is created and stored on the first request for an id, so repeated calls return
		// the same TagKey instance.
		if (!ITEM_TAGS.containsKey(tagId))
		{
			TagKey<Item> tag = TagKey.m_203882_(Registry.f_122904_, tagId);
			ITEM_TAGS.put(tagId, tag);
		}
		
		return ITEM_TAGS.getOrDefault(tagId, ITEM_DUMMY);
	}
	
	/**
	 * Get TagKey method that caches item tags
	 */
	public static TagKey<Item> getItemTagKey(String tagId)
	{
		// Because of the lowercasing, "Forge:Dyes" and "forge:dyes" share one cached key.
		return Strings.isNullOrEmpty(tagId) ? ITEM_DUMMY : getItemTagKey(new ResourceLocation(tagId.toLowerCase(Locale.ROOT)));
	}
	
	/**
	 * Checks if an ItemStack is in the tag
	 */
	public static boolean isItemInTag(ItemStack stack, TagKey<Item> tagKey)
	{
		return !stack.m_41619_() && isItemInTag(stack.m_41720_(), tagKey);
	}
	
	/**
	 * Checks if an Item is in the tag
	 */
	public static boolean isItemInTag(Item item, TagKey<Item> tagKey)
	{
		if (item != null && tagKey != null)
		{
			// An item whose m_204114_ holder is null counts as not in the tag.
			Holder.Reference<Item> entry = item.m_204114_();
			return entry != null && entry.m_203656_(tagKey);
		}
		
		return false;
	}

	/**
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isItemInTag(ItemStack stack, String tagId)
	{
		// A null or empty id returns false before any key is created.
		return !Strings.isNullOrEmpty(tagId) && isItemInTag(stack, getItemTagKey(tagId));
	}
	
	/**
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isItemInTag(Item item, String tagId)
	{
		return !Strings.isNullOrEmpty(tagId) && isItemInTag(item, getItemTagKey(tagId));
	}
	
	/**
	 * Checks if an ItemStack is in multiple tags
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isItemInTag(ItemStack stack, Check check, Object... tags)
	{
		return !stack.m_41619_() && isItemInTag(stack.m_41720_(), check, tags);
	}
	
	/**
	 * Checks if an Item is in multiple tags
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isItemInTag(Item item, Check check, Object... tags)
	{
		if (item != null)
		{
			Holder.Reference<Item> entry = item.m_204114_();
			if (entry != null)
			{
				// Entries that are null or empty strings, that are neither strings nor TagKeys, or
				// that are TagKeys of another registry are skipped and do not affect the result.
				for (Object tagId : tags)
				{
					TagKey<Item> tag = null;
					if (tagId instanceof String)
					{
						String string = (String)tagId;
						if (!Strings.isNullOrEmpty(string))
						{
							tag = getItemTagKey(string);
						}
					} else if (tagId instanceof TagKey)
					{
						TagKey<?> tagKey = (TagKey<?>)tagId;
						// The registry key is compared by identity against Registry.f_122904_, so
						// only keys for that registry count in item checks.
						if (tagKey.f_203867_() == net.minecraft.core.Registry.f_122904_ )
						{
							tag = (TagKey<Item>)tagKey;
						}
					}
					
					// If the loop ends without returning, ALL yields true, even when every entry
					// was skipped, and ANY yields false. For example, ALL with ("a:b", 5) on an
					// item tagged a:b is true because 5 is ignored.
					if (tag != null)
					{
						if (entry.m_203656_(tag))
						{
							// ANY returns on the first matching tag and ALL on the first missing
							// one; otherwise the scan continues.
							if (check == Check.ANY)
							{
								return true;
							}
						} else
						{
							if (check == Check.ALL)
							{
								return false;
							}
						}
					}
				}
				
				// Every tag matched
				return check == Check.ALL;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns a list of items bound to the tag
	 */
	public static Collection<Item> getItems(TagKey<Item> tagKey)
	{
		List<Item> list = Lists.newArrayList();
		
		// Collects m_203334_ from every holder that Registry.f_122827_ returns for the tag, in
		// that order, into a new list on each call.
		for (Holder<Item> holder : Registry.f_122827_.m_206058_(tagKey))
		{
			list.add(holder.m_203334_());
		}
		
		return list;
	}

	/**
	 * Returns a list of items bound to the tag
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static Collection<Item> getItems(String tagId)
	{
		// A null or empty id yields an empty list without touching the cache.
		return Strings.isNullOrEmpty(tagId) ? Collections.emptyList() : getItems(getItemTagKey(tagId));
	}

	/**
	 * Gets an ItemStack from 'tagId' with an optional given size
	 */
	@NotNull
	public static ItemStack getItemStack(String tagId, int... stackSize)
	{
		// Only the first vararg is read; with none, the size is 1.
		int amount = stackSize != null && stackSize.length > 0 ? stackSize[0] : 1;
		// A zero or negative size skips the lookup and returns ItemStack.f_41583_.
		if (amount > 0)
		{
			Collection<Item> results = getItems(tagId);
			
			if (results != null && !results.isEmpty())
			{
				for (Item item : results)
				{
					// The first non-null item in tag order is used, and any others are ignored.
					if (item != null) return new ItemStack(item, amount);
				}
			}
		}
		
		return ItemStack.f_41583_;
	}
	
	/**
	 * Get all TagKeys from an ItemStack
	 */
	public static Stream<TagKey<Item>> getTags(ItemStack stack)
	{
		return !stack.m_41619_() ? getTags(stack.m_41720_()) : Collections.<TagKey<Item>>emptySet().stream();
	}
	
	/**
	 * Get all TagKeys from an Item
	 */
	public static Stream<TagKey<Item>> getTags(Item item)
	{
		return item != null ? item.m_204114_().m_203616_() : Collections.<TagKey<Item>>emptySet().stream();
	}
	
	/**
	 * Selects how the multi-tag checks combine their results: ANY needs one match, while ALL needs
	 * no misses.
	 */
	public static enum Check
	{
		ANY,
		ALL;
	}
	
	/** A dummy tag */
	public static final TagKey<Block> BLOCK_DUMMY = TagKey.m_203882_(Registry.f_122901_, new ResourceLocation("empty_dummy_tag"));
	
	/** Cached block tags */
	private static final HashMap<ResourceLocation, TagKey<Block>> BLOCK_TAGS = new HashMap<ResourceLocation, TagKey<Block>>();
	
	/**
	 * Get TagKey method that caches block tags
	 */
	public static TagKey<Block> getBlockTagKey(ResourceLocation tagId)
	{
		// Uses the same create-once caching as getItemTagKey, in a separate map for block keys.
		if (!BLOCK_TAGS.containsKey(tagId))
		{
			TagKey<Block> tag = TagKey.m_203882_(Registry.f_122901_, tagId);
			BLOCK_TAGS.put(tagId, tag);
		}
		
		return BLOCK_TAGS.getOrDefault(tagId, BLOCK_DUMMY);
	}
	
	/**
	 * Get TagKey method that caches block tags
	 */
	public static TagKey<Block> getBlockTagKey(String tagId)
	{
		return Strings.isNullOrEmpty(tagId) ? BLOCK_DUMMY : getBlockTagKey(new ResourceLocation(tagId.toLowerCase(Locale.ROOT)));
	}
	
	/**
	 * Checks if an BlockState is in the tag
	 */
	public static boolean isBlockInTag(BlockState state, TagKey<Block> tagKey)
	{
		// A null state is false; otherwise the check uses the state's m_60734_ block.
		return state != null && isBlockInTag(state.m_60734_(), tagKey);
	}
	
	/**
	 * Checks if an Block is in the tag
	 */
	public static boolean isBlockInTag(Block block, TagKey<Block> tagKey)
	{
		if (block != null && tagKey != null)
		{
			Holder.Reference<Block> entry = block.m_204297_();
			return entry != null && entry.m_203656_(tagKey);
		}
		
		return false;
	}

	/**
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isBlockInTag(BlockState state, String tagId)
	{
		return !Strings.isNullOrEmpty(tagId) && isBlockInTag(state, getBlockTagKey(tagId));
	}
	
	/**
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isBlockInTag(Block block, String tagId)
	{
		return !Strings.isNullOrEmpty(tagId) && isBlockInTag(block, getBlockTagKey(tagId));
	}
	
	/**
	 * Checks if an BlockState is in multiple tags
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isBlockInTag(BlockState state, Check check, Object... tags)
	{
		return state != null && isBlockInTag(state.m_60734_(), check, tags);
	}
	
	/**
	 * Checks if an Block is in multiple tags
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isBlockInTag(Block block, Check check, Object... tags)
	{
		// Follows the same ANY and ALL rules and skipping as the item version. It accepts only
		// TagKeys whose registry is Registry.f_122901_.
		if (block != null)
		{
			Holder.Reference<Block> entry = block.m_204297_();
			if (entry != null)
			{
				for (Object tagId : tags)
				{
					TagKey<Block> tag = null;
					if (tagId instanceof String)
					{
						String string = (String)tagId;
						if (!Strings.isNullOrEmpty(string))
						{
							tag = getBlockTagKey(string);
						}
					} else if (tagId instanceof TagKey)
					{
						TagKey<?> tagKey = (TagKey<?>)tagId;
						if (tagKey.f_203867_() == net.minecraft.core.Registry.f_122901_ )
						{
							tag = (TagKey<Block>)tagKey;
						}
					}
					
					if (tag != null)
					{
						if (entry.m_203656_(tag))
						{
							if (check == Check.ANY)
							{
								return true;
							}
						} else
						{
							if (check == Check.ALL)
							{
								return false;
							}
						}
					}
				}
				
				// Every tag matched
				return check == Check.ALL;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns a list of blocks bound to the tag
	 */
	public static Collection<Block> getBlocks(TagKey<Block> tagKey)
	{
		List<Block> list = Lists.newArrayList();
		
		// Lists the holders that Registry.f_122824_ returns for the tag, building a new list on
		// each call.
		for (Holder<Block> holder : Registry.f_122824_.m_206058_(tagKey))
		{
			list.add(holder.m_203334_());
		}
		
		return list;
	}

	/**
	 * Returns a list of blocks bound to the tag
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static Collection<Block> getBlocks(String tagId)
	{
		// A null or empty id yields an empty list without touching the block cache.
		return Strings.isNullOrEmpty(tagId) ? Collections.emptyList() : getBlocks(getBlockTagKey(tagId));
	}
	
	/**
	 * Get all TagKeys from a BlockState
	 */
	public static Stream<TagKey<Block>> getTags(BlockState state)
	{
		return state != null ? getTags(state.m_60734_()) : Collections.<TagKey<Block>>emptySet().stream();
	}
	
	/**
	 * Get all TagKeys from a Block
	 */
	public static Stream<TagKey<Block>> getTags(Block block)
	{
		return block != null ? block.m_204297_().m_203616_() : Collections.<TagKey<Block>>emptySet().stream();
	}
}
