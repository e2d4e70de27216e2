/*
 * Builds creative-mode tabs and fills their entries. create passes the builder a component made
 * from the key "itemGroup." plus the id, then the icon supplier and the entries generator, and
 * builds the tab. getIcon picks the icon stack from loose arguments. The addItems overloads take a
 * generator's output and parameters, resolve each registry object, and either hand the output to
 * the item's fillCreativeTab or add one default stack of the item.
 */
package dallelin.core.common;

import java.util.Collection;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class CreativeTabHelper
{
	protected static CreativeModeTab create(String id, Supplier<ItemStack> icon, CreativeModeTab.DisplayItemsGenerator entries)
	{
		return CreativeModeTab.builder()
				.m_257941_(Component.m_237115_("itemGroup." + id))
				.m_257737_(icon)
				.m_257501_(entries)
				.m_257652_();
	}
	
	/**
	 * Arguments of other types are skipped; when none is usable the result is ItemStack.f_41583_.
	 */
	protected static ItemStack getIcon(Object... icon)
	{
		for (Object object : icon)
		{
			// Unwrapping first lets the type checks below see the registered value instead of the
			// wrapper.
			if (object instanceof RegistryObject) object = ((RegistryObject<?>)object).get();
			
			if (object instanceof Block) return new ItemStack((Block)object);
			if (object instanceof Item) return new ItemStack((Item)object);
			// A stack argument is returned as given, not copied.
			if (object instanceof ItemStack) return (ItemStack)object;
		}
		
		return ItemStack.f_41583_;
	}
	
	protected static void addItems(CreativeModeTab.Output entries, CreativeModeTab.ItemDisplayParameters context, RegistryObject<Item>... items)
	{
		for (RegistryObject<Item> registryItem : items)
		{
			Item item = registryItem.get();
			
			if (item instanceof ITabFiller)
				((ITabFiller)item).fillCreativeTab(entries, context);
			else
				entries.m_246342_(new ItemStack(item));
		}
	}
	
	/**
	 * Same loop as the varargs overload; entries are added in the collection's iteration order.
	 */
	protected static void addItems(CreativeModeTab.Output entries, CreativeModeTab.ItemDisplayParameters context, Collection<RegistryObject<Item>> items)
	{
		for (RegistryObject<Item> registryItem : items)
		{
			Item item = registryItem.get();
			
			if (item instanceof ITabFiller)
				((ITabFiller)item).fillCreativeTab(entries, context);
			else
				entries.m_246342_(new ItemStack(item));
		}
	}
}
