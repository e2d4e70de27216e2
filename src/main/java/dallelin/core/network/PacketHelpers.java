/*
 * Stream codecs for values the game's buffers do not carry directly: strings that may be null,
 * arrays of strings and of text components, and nullable UUIDs. The array codecs write a var-int
 * count followed by each element through the single-value codec, and read them back in the same
 * order.
 */
package dallelin.core.network;

import com.google.common.base.Strings;

import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class PacketHelpers
{
	/**
	 * A null string goes on the wire as an empty one.
	 */
	public static final class_9139<class_2540, String> STRING_CODEC = class_9139.method_56438((buf, value) -> buf.method_10814(Strings.nullToEmpty(value)), class_2540::method_19772);

	public static final class_9139<class_2540, String[]> STRINGS_CODEC = class_9139.method_56438((buf, values) ->
	{
		// A null array is written with a size of 0, so it reads back as an empty array rather than
		// null.
		int size = values == null ? 0 : values.length;
		buf.method_10804(size);

		for (int i = 0; i < size; i++)
			STRING_CODEC.method_56317(buf, values[i]);
	}, buf ->
	{
		String[] values = new String[buf.method_10816()];

		for (int i = 0; i < values.length; i++)
			values[i] = STRING_CODEC.method_56318(buf);

		return values;
	});

	/**
	 * A null UUID survives the trip as null.
	 */
	public static final class_9139<class_2540, UUID> UUID_CODEC = class_9139.method_56438((buf, value) ->
	{
		// A boolean flag goes first: true is followed by the UUID, false by nothing.
		buf.writeBoolean(value != null);
		if (value != null) buf.method_10797(value);
	}, buf -> buf.readBoolean() ? buf.method_10790() : null);

	/**
	 * Components travel as JSON strings, serialised and parsed with the buffer's registry access.
	 */
	public static final class_9139<class_9129, class_2561> COMPONENT_CODEC = class_9139.method_56438((buf, value) -> buf.method_10814(class_2561.class_2562.method_10867(value, buf.method_56349())), buf -> class_2561.class_2562.method_10877(buf.method_19772(), buf.method_56349()));

	public static final class_9139<class_9129, class_2561[]> COMPONENTS_CODEC = class_9139.method_56438((buf, values) ->
	{
		int size = values == null ? 0 : values.length;
		buf.method_10804(size);

		for (int i = 0; i < size; i++)
			COMPONENT_CODEC.method_56317(buf, values[i]);
	}, buf ->
	{
		class_2561[] values = new class_2561[buf.method_10816()];

		for (int i = 0; i < values.length; i++)
			values[i] = COMPONENT_CODEC.method_56318(buf);

		return values;
	});
}
