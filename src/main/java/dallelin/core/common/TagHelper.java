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
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.jetbrains.annotations.NotNull;

public class TagHelper
{
	/** A dummy tag */
	public static final class_6862<class_1792> ITEM_DUMMY = class_6862.method_40092(class_7924.field_41197, class_2960.method_60654("empty_dummy_tag"));

	/** Cached item tags */
	private static final ConcurrentHashMap<class_2960, class_6862<class_1792>> ITEM_TAGS = new ConcurrentHashMap<class_2960, class_6862<class_1792>>();
	
	/**
	 * Get TagKey method that caches item tags
	 */
	public static class_6862<class_1792> getItemTagKey(class_2960 tagId)
	{
		// The key is created and stored on the first request for an id, so repeated calls return
		// the same TagKey instance.
		if (!ITEM_TAGS.containsKey(tagId))
		{
			ITEM_TAGS.put(tagId, class_6862.method_40092(class_7924.field_41197, tagId));
		}
		
		return ITEM_TAGS.getOrDefault(tagId, ITEM_DUMMY);
	}
	
	/**
	 * Get TagKey method that caches item tags
	 */
	public static class_6862<class_1792> getItemTagKey(String tagId)
	{
		// Because of the lowercasing, "Forge:Dyes" and "forge:dyes" share one cached key.
		return Strings.isNullOrEmpty(tagId) ? ITEM_DUMMY : getItemTagKey(class_2960.method_60654(tagId.toLowerCase(Locale.ROOT)));
	}
	
	/**
	 * Checks if an ItemStack is in the tag
	 */
	public static boolean isItemInTag(class_1799 stack, class_6862<class_1792> tagKey)
	{
		return !stack.method_7960() && isItemInTag(stack.method_7909(), tagKey);
	}
	
	/**
	 * Checks if an Item is in the tag
	 */
	public static boolean isItemInTag(class_1792 item, class_6862<class_1792> tagKey)
	{
		if (item != null && tagKey != null)
		{
			// An item whose method_40131 holder is null counts as not in the tag.
			class_6880.class_6883<class_1792> entry = item.method_40131();
			return entry != null && entry.method_40220(tagKey);
		}
		
		return false;
	}

	/**
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isItemInTag(class_1799 stack, String tagId)
	{
		// A null or empty id returns false before any key is created.
		return !Strings.isNullOrEmpty(tagId) && isItemInTag(stack, getItemTagKey(tagId));
	}
	
	/**
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isItemInTag(class_1792 item, String tagId)
	{
		return !Strings.isNullOrEmpty(tagId) && isItemInTag(item, getItemTagKey(tagId));
	}
	
	/**
	 * Checks if an ItemStack is in multiple tags
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isItemInTag(class_1799 stack, Check check, Object... tags)
	{
		return !stack.method_7960() && isItemInTag(stack.method_7909(), check, tags);
	}
	
	/**
	 * Checks if an Item is in multiple tags
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isItemInTag(class_1792 item, Check check, Object... tags)
	{
		if (item != null)
		{
			class_6880.class_6883<class_1792> entry = item.method_40131();
			if (entry != null)
			{
				// Entries that are null or empty strings, that are neither strings nor TagKeys, or
				// that are TagKeys of another registry are skipped and do not affect the result.
				for (Object tagId : tags)
				{
					class_6862<class_1792> tag = null;
					if (tagId instanceof String)
					{
						String string = (String)tagId;
						if (!Strings.isNullOrEmpty(string))
						{
							tag = getItemTagKey(string);
						}
					} else if (tagId instanceof class_6862)
					{
						class_6862<?> tagKey = (class_6862<?>)tagId;
						// The registry key is compared by identity against class_7924.field_41197, so
						// only keys for that registry count in item checks.
						if (tagKey.comp_326() == class_7924.field_41197)
						{
							tag = (class_6862<class_1792>)tagKey;
						}
					}
					
					// If the loop ends without returning, ALL yields true, even when every entry
					// was skipped, and ANY yields false. For example, ALL with ("a:b", 5) on an
					// item tagged a:b is true because 5 is ignored.
					if (tag != null)
					{
						if (entry.method_40220(tag))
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
	public static Collection<class_1792> getItems(class_6862<class_1792> tagKey)
	{
		List<class_1792> list = Lists.newArrayList();
		
		// Collects comp_349 from every holder that class_7923.field_41178 returns for the tag, in
		// that order, into a new list on each call.
		for (class_6880<class_1792> holder : class_7923.field_41178.method_40286(tagKey))
		{
			list.add(holder.comp_349());
		}
		
		return list;
	}

	/**
	 * Returns a list of items bound to the tag
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static Collection<class_1792> getItems(String tagId)
	{
		// A null or empty id yields an empty list without touching the cache.
		return Strings.isNullOrEmpty(tagId) ? Collections.emptyList() : getItems(getItemTagKey(tagId));
	}

	/**
	 * Gets an ItemStack from 'tagId' with an optional given size
	 */
	@NotNull
	public static class_1799 getItemStack(String tagId, int... stackSize)
	{
		// Only the first vararg is read; with none, the size is 1.
		int amount = stackSize != null && stackSize.length > 0 ? stackSize[0] : 1;
		// A zero or negative size skips the lookup and returns class_1799.field_8037.
		if (amount > 0)
		{
			Collection<class_1792> results = getItems(tagId);
			
			if (results != null && !results.isEmpty())
			{
				for (class_1792 item : results)
				{
					// The first non-null item in tag order is used, and any others are ignored.
					if (item != null) return new class_1799(item, amount);
				}
			}
		}
		
		return class_1799.field_8037;
	}
	
	/**
	 * Get all TagKeys from an ItemStack
	 */
	public static Stream<class_6862<class_1792>> getTags(class_1799 stack)
	{
		return !stack.method_7960() ? getTags(stack.method_7909()) : Collections.<class_6862<class_1792>>emptySet().stream();
	}
	
	/**
	 * Get all TagKeys from an Item
	 */
	public static Stream<class_6862<class_1792>> getTags(class_1792 item)
	{
		return item != null ? item.method_40131().method_40228() : Collections.<class_6862<class_1792>>emptySet().stream();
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
	public static final class_6862<class_2248> BLOCK_DUMMY = class_6862.method_40092(class_7924.field_41254, class_2960.method_60654("empty_dummy_tag"));
	
	/** Cached block tags */
	private static final ConcurrentHashMap<class_2960, class_6862<class_2248>> BLOCK_TAGS = new ConcurrentHashMap<class_2960, class_6862<class_2248>>();
	
	/**
	 * Get TagKey method that caches block tags
	 */
	public static class_6862<class_2248> getBlockTagKey(class_2960 tagId)
	{
		// Uses the same create-once caching as getItemTagKey, in a separate map for block keys.
		if (!BLOCK_TAGS.containsKey(tagId))
		{
			BLOCK_TAGS.put(tagId, class_6862.method_40092(class_7924.field_41254, tagId));
		}
		
		return BLOCK_TAGS.getOrDefault(tagId, BLOCK_DUMMY);
	}
	
	/**
	 * Get TagKey method that caches block tags
	 */
	public static class_6862<class_2248> getBlockTagKey(String tagId)
	{
		return Strings.isNullOrEmpty(tagId) ? BLOCK_DUMMY : getBlockTagKey(class_2960.method_60654(tagId.toLowerCase(Locale.ROOT)));
	}
	
	/**
	 * Checks if an BlockState is in the tag
	 */
	public static boolean isBlockInTag(class_2680 state, class_6862<class_2248> tagKey)
	{
		// A null state is false; otherwise the check uses the state's method_26204 block.
		return state != null && isBlockInTag(state.method_26204(), tagKey);
	}
	
	/**
	 * Checks if an Block is in the tag
	 */
	public static boolean isBlockInTag(class_2248 block, class_6862<class_2248> tagKey)
	{
		if (block != null && tagKey != null)
		{
			class_6880.class_6883<class_2248> entry = block.method_40142();
			return entry != null && entry.method_40220(tagKey);
		}
		
		return false;
	}

	/**
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isBlockInTag(class_2680 state, String tagId)
	{
		return !Strings.isNullOrEmpty(tagId) && isBlockInTag(state, getBlockTagKey(tagId));
	}
	
	/**
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isBlockInTag(class_2248 block, String tagId)
	{
		return !Strings.isNullOrEmpty(tagId) && isBlockInTag(block, getBlockTagKey(tagId));
	}
	
	/**
	 * Checks if an BlockState is in multiple tags
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isBlockInTag(class_2680 state, Check check, Object... tags)
	{
		return state != null && isBlockInTag(state.method_26204(), check, tags);
	}
	
	/**
	 * Checks if an Block is in multiple tags
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static boolean isBlockInTag(class_2248 block, Check check, Object... tags)
	{
		// Follows the same ANY and ALL rules and skipping as the item version. It accepts only
		// TagKeys whose registry is class_7924.field_41254.
		if (block != null)
		{
			class_6880.class_6883<class_2248> entry = block.method_40142();
			if (entry != null)
			{
				for (Object tagId : tags)
				{
					class_6862<class_2248> tag = null;
					if (tagId instanceof String)
					{
						String string = (String)tagId;
						if (!Strings.isNullOrEmpty(string))
						{
							tag = getBlockTagKey(string);
						}
					} else if (tagId instanceof class_6862)
					{
						class_6862<?> tagKey = (class_6862<?>)tagId;
						if (tagKey.comp_326() == class_7924.field_41254)
						{
							tag = (class_6862<class_2248>)tagKey;
						}
					}
					
					if (tag != null)
					{
						if (entry.method_40220(tag))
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
	public static Collection<class_2248> getBlocks(class_6862<class_2248> tagKey)
	{
		List<class_2248> list = Lists.newArrayList();
		
		// Lists the holders that class_7923.field_41175 returns for the tag, building a new list on
		// each call.
		for (class_6880<class_2248> holder : class_7923.field_41175.method_40286(tagKey))
		{
			list.add(holder.comp_349());
		}
		
		return list;
	}

	/**
	 * Returns a list of blocks bound to the tag
	 * Warning: This method will create a dummy tag if you pass it an invalid tag
	 */
	public static Collection<class_2248> getBlocks(String tagId)
	{
		// A null or empty id yields an empty list without touching the block cache.
		return Strings.isNullOrEmpty(tagId) ? Collections.emptyList() : getBlocks(getBlockTagKey(tagId));
	}
	
	/**
	 * Get all TagKeys from a BlockState
	 */
	public static Stream<class_6862<class_2248>> getTags(class_2680 state)
	{
		return state != null ? getTags(state.method_26204()) : Collections.<class_6862<class_2248>>emptySet().stream();
	}
	
	/**
	 * Get all TagKeys from a Block
	 */
	public static Stream<class_6862<class_2248>> getTags(class_2248 block)
	{
		return block != null ? block.method_40142().method_40228() : Collections.<class_6862<class_2248>>emptySet().stream();
	}
}
