/*
 * Builds a creative tab whose name is the given name lowercased with spaces removed, with search
 * bar and background settings taken from a MyTabType. Only the two-argument constructor passes a
 * searchable type's texture name to the inherited m_40779_. The icon starts as ItemStack.f_41583_
 * until setIcon replaces it, and m_6976_ returns it.
 */
package dallelin.core.common;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class MyCreativeTab extends CreativeModeTab
{
	private final MyTabType tabType;
	private ItemStack icon = ItemStack.f_41583_;

	public MyCreativeTab(String name)
	{
		// For example, "My Tab" becomes "mytab".
		super(name.toLowerCase().replaceAll(" ", ""));
		this.tabType = MyTabType.NORMAL;
	}

	public MyCreativeTab(String name, MyTabType tabType)
	{
		super(name.toLowerCase().replaceAll(" ", ""));
		this.tabType = tabType;
		this.setBackground();
	}

	public enum MyTabType
	{
		/**
		 * NORMAL is not searchable, so its empty texture is never passed on.
		 */
		NORMAL(false, 0, ""), SEARCH_L(true, 89, "item_search.png"), SEARCH_S(true, 52, "dallelin_search.png");

		public final boolean searchable;
		public final int barWidth;
		public final String texture;

		MyTabType(boolean searchable, int barWidth, String texture)
		{
			this.searchable = searchable;
			this.barWidth = barWidth;
			this.texture = texture;
		}
	}

	private void setBackground()
	{
		if (this.tabType.searchable) this.m_40779_(this.tabType.texture);
	}

	@Deprecated(forRemoval=true)
	public void setIcon(ItemStack stack)
	{
		this.icon = stack;
	}
	
	// Uses the first Block, Item or ItemStack found among the arguments as the tab icon
	public void setIcon(Object... icon)
	{
		// If no argument matches, including an empty call, the previous icon stays.
		for (Object obj : icon)
		{
			if (obj instanceof Block) { this.icon = new ItemStack((Block)obj); break; }
			if (obj instanceof Item) { this.icon = new ItemStack((Item)obj); break; }
			if (obj instanceof ItemStack) { this.icon = (ItemStack)obj; break; }
		}
	}

	@Override
	public ItemStack m_6976_()
	{
		return this.icon;
	}

	public boolean hasSearchBar()
	{
		return this.tabType.searchable;
	}

	public int getSearchbarWidth()
	{
		return this.tabType.barWidth;
	}
}
