/*
 * Resolves which DyeColor, if any, an item belongs to by testing its registry holder against dye
 * tags, and caches the answer under the holder's string form. Colour matches go into DYES and
 * items in no dye tag into NON_DYES. The TAGS map is filled lazily on the first lookup that needs a tag, so
 * later calls for a known item skip the tag checks.
 */
package dallelin.core.common;

import java.util.HashMap;
import java.util.HashSet;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class DyeHelper
{
	/**
	 * NAMES_BW holds the same sixteen names as NAMES_WB in reverse order.
	 */
	public static final String[] NAMES_WB = new String[] { "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black" };
	public static final String[] NAMES_BW = new String[] { "black", "red", "green", "brown", "blue", "purple", "cyan", "light_gray", "gray", "pink", "lime", "yellow", "light_blue", "magenta", "orange", "white" };
	
	public static String getDyeName(ItemStack dye)
	{
		return dye.m_41619_() ? "" : getDyeName(dye.m_41720_());
	}
	
	public static String getDyeName(Item item)
	{
		if (item != null)
		{
			DyeColor dyeColor = getDyeColor(item);
			return dyeColor == null ? "" : dyeColor.m_41065_();
		}
		
		return "";
	}
	
	public static DyeColor getDyeColor(ItemStack dye)
	{
		return dye.m_41619_() ? null : getDyeColor(dye.m_41720_());
	}
	
	public static DyeColor getDyeColor(Item item)
	{
		if (item != null)
		{
			Holder.Reference<Item> entry = item.m_204114_();
			if (entry != null)
			{
				String id = entry.toString();
				if (DYES.containsKey(id))
				{
					return DYES.get(id);
				} else if (!NON_DYES.contains(id))
				{
					if (TAGS.isEmpty()) generate();
					
					// Colours are tried in DyeColor.values() order. The first colour whose tag
					// contains the item wins and is cached.
					for (DyeColor dyeColor : DyeColor.values())
					{
						if (entry.m_203656_(TAGS.get(dyeColor.m_41065_())))
						{
							DYES.put(id, dyeColor);
							return dyeColor;
						}
					}
				}
				
				// Reached when no colour tag matched; an id outside the all tag too is remembered as
				// a non-dye and later calls return null without rechecking tags.
				if (!entry.m_203656_(TAGS.get("all"))) NON_DYES.add(id);
			}
		}
		
		return null;
	}
	
	public static boolean isDye(ItemStack dye)
	{
		return !dye.m_41619_() && isDye(dye.m_41720_());
	}
	
	public static boolean isDye(Item item)
	{
		if (item != null)
		{
			Holder.Reference<Item> entry = item.m_204114_();
			if (entry != null)
			{
				String id = entry.toString();
				if (DYES.containsKey(id))
				{
					return true;
				} else if (!NON_DYES.contains(id))
				{
					if (TAGS.isEmpty()) generate();
					// This result is not cached in either map, so an id not yet in DYES is
					// retested on each call. An id in NON_DYES is in no dye tag, so it returns false.
					return entry.m_203656_(TAGS.get("all"));
				}
				
				NON_DYES.add(id);
			}
		}
		
		return false;
	}
	
	public static final String PREFIX = "forge:dyes/";
	/**
	 * Keys are "all" plus each colour's m_41065_ string, matching the lookups in getDyeColor and
	 * isDye.
	 */
	private static final HashMap<String, TagKey<Item>> TAGS = new HashMap<String, TagKey<Item>>();
	private static final HashMap<String, DyeColor> DYES = new HashMap<String, DyeColor>();
	private static final HashSet<String> NON_DYES= new HashSet<String>();
	
	private static void generate()
	{
		TAGS.put("all", TagHelper.getItemTagKey("forge:dyes"));
		for (DyeColor dyeColor : DyeColor.values())
		{
			TAGS.put(dyeColor.m_41065_(), TagHelper.getItemTagKey(PREFIX + dyeColor.m_41065_()));
		}
	}
}
