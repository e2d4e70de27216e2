/*
 * Static helpers for building and filling a class_1761. create assembles one whose name text is
 * built from "itemGroup." + id, and getIcon picks an icon stack. The addItem family writes items
 * into the entries output, letting ITabFiller items add their own entries.
 */
package dallelin.core.common.setup;

import java.lang.reflect.Field;
import java.util.function.Supplier;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

import dallelin.core.common.ITabFiller;

public class CreativeTabHelper
{
	protected static class_1761 create(String id, Supplier<class_1799> icon, class_1761.class_7914 entries)
	{
		return class_1761.method_47307(class_1761.class_7915.field_41049, 0)
				.method_47321(class_2561.method_43471("itemGroup." + id))
				.method_47320(icon)
				.method_47317(entries)
				.method_47324();
	}

	protected static class_1799 getIcon(Object... icon)
	{
		// The first argument that is, or supplies, a class_2248, class_1792 or class_1799 wins. A
		// Supplier is unwrapped one level only, and with no match the result is
		// class_1799.field_8037.
		for (Object object : icon)
		{
			if (object instanceof Supplier) object = ((Supplier<?>)object).get();

			if (object instanceof class_2248) return new class_1799((class_2248)object);
			if (object instanceof class_1792) return new class_1799((class_1792)object);
			if (object instanceof class_1799) return (class_1799)object;
		}

		return class_1799.field_8037;
	}

	protected static void addItem(class_1761.class_7704 entries, class_1761.class_8128 context, class_1792 item)
	{
		if (item instanceof ITabFiller)
		{
			((ITabFiller)item).fillCreativeTab(entries, context);
		}
		else
		{
			entries.method_45420(new class_1799(item));
		}
	}

	protected static void addItems(class_1761.class_7704 entries, class_1761.class_8128 context, class_1792... items)
	{
		for (class_1792 item : items)
		{
			addItem(entries, context, item);
		}
	}

	@SuppressWarnings("unchecked")
	protected static void addItems(class_1761.class_7704 entries, class_1761.class_8128 context, Supplier<class_1792>... items)
	{
		for (Supplier<class_1792> item : items)
		{
			addItem(entries, context, item.get());
		}
	}

	protected static void addItemsFrom(class_1761.class_7704 entries, class_1761.class_8128 context, Class<?> holder)
	{
		// getFields returns public fields, inherited ones included, in no guaranteed order, so the
		// resulting item order is unspecified.
		for (Field field : holder.getFields())
		{
			Class<?> fieldType = field.getType();

			if (Supplier.class.isAssignableFrom(fieldType))
			{
				try
				{
					// Only static fields are read. field.get ignores its argument for a static
					// field and throws for an instance field; that exception, like the one from a
					// null supplier, is swallowed and the field is skipped.
					Object object = ((Supplier<?>)field.get(fieldType)).get();
					if (object instanceof class_1792) addItem(entries, context, (class_1792)object);
				}
				catch (Exception e) {}
			}
			else if (class_1792.class.isAssignableFrom(fieldType))
			{
				try
				{
					addItem(entries, context, (class_1792)field.get(fieldType));
				}
				catch (Exception e) {}
			}
		}
	}
}
