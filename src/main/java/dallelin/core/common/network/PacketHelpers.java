/*
 * Encodes strings, chat components and item stacks onto a FriendlyByteBuf and decodes them back,
 * in matching write and read pairs. Each array travels as a VarInt count followed by its elements,
 * and components are sent as JSON text through the same string encoding.
 */
package dallelin.core.common.network;

import com.google.common.base.Strings;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class PacketHelpers
{
	public static void writeString(FriendlyByteBuf buffer, String value)
	{
		// Null and empty strings are both sent as the "!null!" marker, and readString turns that
		// marker back into an empty string; each string is capped at Short.MAX_VALUE (32767)
		// characters.
		if (Strings.isNullOrEmpty(value)) value = "!null!";
		buffer.writeUtf(value, Short.MAX_VALUE);
	}

	public static String readString(FriendlyByteBuf buffer)
	{
		String value = buffer.readUtf(Short.MAX_VALUE);
		return value.equals("!null!") ? "" : value;
	}

	public static void writeStrings(FriendlyByteBuf buffer, String... values)
	{
		// A null array is written as count 0 and reads back as an empty array, not null; for
		// example ("a", null) is read back as ["a", ""].
		int size = values == null ? 0 : values.length;
		buffer.writeVarInt(size);

		for (int i = 0; i < size; i++)
			writeString(buffer, values[i]);
	}

	public static String[] readStrings(FriendlyByteBuf buffer)
	{
		String[] values = new String[buffer.readVarInt()];

		for (int i = 0; i < values.length; i++)
			values[i] = readString(buffer);

		return values;
	}

	public static void writeComponents(FriendlyByteBuf buffer, Component... values)
	{
		int size = values == null ? 0 : values.length;
		buffer.writeVarInt(size);

		for (int i = 0; i < size; i++)
			writeString(buffer, Component.Serializer.toJson(values[i]));
	}

	public static Component[] readComponents(FriendlyByteBuf buffer)
	{
		var values = new Component[buffer.readVarInt()];

		for (int i = 0; i < values.length; i++)
			values[i] = Component.Serializer.fromJson(readString(buffer));

		return values;
	}

	public static void writeItems(FriendlyByteBuf buffer, ItemStack... values)
	{
		int size = values == null ? 0 : values.length;
		buffer.writeVarInt(size);

		for (int i = 0; i < size; i++)
			buffer.writeItem(values[i]);
	}

	public static ItemStack[] readItems(FriendlyByteBuf buffer)
	{
		var values = new ItemStack[buffer.readVarInt()];

		for (int i = 0; i < values.length; i++)
			values[i] = buffer.readItem();

		return values;
	}
}
