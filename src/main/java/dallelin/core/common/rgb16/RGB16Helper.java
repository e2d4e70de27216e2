/*
 * Converts colours between a packed index, three-value arrays, 24-bit java ints, dye colours and
 * dye names. Each value is 0..15 and the index packs them as red*256 + green*16 + blue, so it fits
 * in 0..0xfff. Java colour channels are divided by 17 to reach 0..15 and multiplied by 17 to
 * return to 0..255. Names are looked up in valuesByName, and an unknown name yields random base
 * values. getSimpleColor picks the dye in dyeValues nearest to an index by a weighted distance.
 */
package dallelin.core.common.rgb16;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_1767;
import net.minecraft.class_3532;

import dallelin.core.common.setup.RosterDataComponent;

public class RGB16Helper
{
	/** The color an item stack carries, registered by the Roster. */
	public static final RosterDataComponent<ImmutableRGB16> RGB16_DATA = RosterDataComponent.of("rgb16", builder -> builder.method_57881(ImmutableRGB16.CODEC));

	public static short getIndexFor(int red, int green, int blue)
	{
		// Values are clamped to 0..15 before packing, e.g. (20, -3, 7) becomes (15, 0, 7) and then
		// 15*256 + 7 = 3847.
		return getIndexFor(clamp(red, green, blue));
	}

	public static short getIndexFor(String dyeName)
	{
		// An unknown name gives random values here, so the index differs from call to call.
		byte[] values = getDyeValues(dyeName, true);
		return getIndexFor(values[0], values[1], values[2]);
	}

	public static short getIndexFor(class_1767 dyeColor)
	{
		return getIndexFor(dyeColor.method_15434());
	}

	public static short getIndexFor(int javaColor)
	{
		return getIndexFor(getValuesFrom(javaColor));
	}

	protected static short getIndexFor(byte[] values)
	{
		// Example: red's base values (10, 3, 2) give 2560 + 48 + 2 = 2610, which is 0xA32.
		return (short) ((values[0] * 256) + (values[1] * 16) + (values[2]));
	}

	public static byte[] getValuesFrom(short index)
	{
		// The index is limited to 0..0xfff before being split, so each value stays within 0..15.
		index = (short) class_3532.method_15340(index, 0, 0xfff);
		int vR = index / 256;
		// Continuing the example 2610: vR = 10, vG = (2610 - 2560) / 16 = 3, and below vB = 50 -
		// 48 = 2.
		int vG = (index - (vR * 256)) / 16;
		int vB = index - (vR * 256) - (vG * 16);
		return clamp(vR, vG, vB);
	}

	/** The values of an IRGB16, a dye color or its name (base values), an index or a java color; null for anything else. */
	public static byte[] getValuesFrom(Object color)
	{
		// A Short is read as a packed index and an Integer as a java colour, because each is cast
		// to its own overload.
		if (color instanceof IRGB16 rgb16) return rgb16.getValues();
		if (color instanceof class_1767 dyeColor) return getBaseValuesFrom(dyeColor.method_15434());
		if (color instanceof String colorName) return getBaseValuesFrom(colorName);
		if (color instanceof Short index) return getValuesFrom((short) index);
		if (color instanceof Integer javaColor) return getValuesFrom((int) javaColor);
		return null;
	}

	/**
	 * Moves each value of rgb16 the given share of the way toward the target's, rounded.
	 * @return true if the values changed
	 */
	public static boolean blend(RGB16 rgb16, short targetIndex, float amount)
	{
		byte[] target = getValuesFrom(targetIndex);
		// Example: red 4 moving toward 10 with amount 0.5 becomes 4 + 3 = 7; an amount of 1
		// reaches the target exactly.
		return rgb16.setValues(Math.round(rgb16.getRed() + (target[0] - rgb16.getRed()) * amount), Math.round(rgb16.getGreen() + (target[1] - rgb16.getGreen()) * amount), Math.round(rgb16.getBlue() + (target[2] - rgb16.getBlue()) * amount));
	}

	public static byte[] getBaseValuesFrom(String colorName)
	{
		return getDyeValues(colorName, true);
	}

	public static byte[] getAdjustValuesFrom(String colorName)
	{
		return getDyeValues(colorName, false);
	}

	/* byte values are int RGB divided by 17 */
	public static byte[] getValuesFrom(int javaColor)
	{
		// Integer division truncates, e.g. 0xF9FFFE gives 249/17 = 14, 255/17 = 15 and 254/17 =
		// 14.
		byte vR = (byte) (((javaColor & 0x00ff0000) >> 16) / 17);
		byte vG = (byte) (((javaColor & 0x0000ff00) >> 8) / 17);
		byte vB = (byte) (((javaColor & 0x000000ff)) / 17);
		return new byte[] {vR, vG, vB};
	}

	public static byte getSimpleColor(short rgbIndex)
	{
		// The index is widened back to 0..255 channels so it can be compared with the full dye
		// colours.
		int[] rgb = javaColorToFullRGB(getColor(rgbIndex));
		double lowest = colorDistance(rgb, javaColorToFullRGB(dyeValues[0]));
		int dyeIndex = 0;

		for (int index = 1; index < dyeValues.length; index++)
		{
			double current = colorDistance(rgb, javaColorToFullRGB(dyeValues[index]));

			// The comparison is strict, so on a tie the earlier entry in dyeValues wins.
			if (current < lowest)
			{
				dyeIndex = index;
				lowest = current;
			}
		}

		// dyeValues runs from dye id 15 down to 0, so 15 minus the position gives the dye id, e.g.
		// position 0 (black) gives 15.
		return (byte) (15 - dyeIndex);
	}

	public static int getColor(short rgbIndex)
	{
		byte[] values = getValuesFrom(rgbIndex);
		// Example: values (15, 15, 15) give 255 per channel, so 0xffffffff with the alpha byte
		// set.
		return 0xff000000 + (values[0] * 17 << 16) + (values[1] * 17 << 8) + (values[2] * 17);
	}

	public static String getTooltip(short rgbIndex)
	{
		byte[] values = getValuesFrom(rgbIndex);
		// The section-sign codes show the three numbers in red, green and blue.
		return String.format("§c%s§a%s§9%s", values[0], values[1], values[2]);
	}

	/*
	 * Minecraft's own dye colours (DyeColor's colours) are the source of both tables. dyeValues holds
	 * them in black-to-white order (dye id 15 down to 0). Each map entry holds the dye's base values
	 * (its colour, each channel rounded to 0..15), then its adjust values (a fifth of those, rounded).
	 */
	private static final Map<String, byte[]> valuesByName = new HashMap<String, byte[]>();
	private static int[] dyeValues = {0x1D1D21, 0xB02E26, 0x5E7C16, 0x835432, 0x3C44AA, 0x8932B8, 0x169C9C, 0x9D9D97, 0x474F52, 0xF38BAA, 0x80C71F, 0xFED83D, 0x3AB3DA, 0xC74EBD, 0xF9801D, 0xF9FFFE};
	static
	{
		valuesByName.put("black", new byte[] {2, 2, 2, 0, 0, 0});
		valuesByName.put("red", new byte[] {10, 3, 2, 2, 1, 0});
		valuesByName.put("green", new byte[] {6, 7, 1, 1, 1, 0});
		valuesByName.put("brown", new byte[] {8, 5, 3, 2, 1, 1});
		valuesByName.put("blue", new byte[] {4, 4, 10, 1, 1, 2});
		valuesByName.put("purple", new byte[] {8, 3, 11, 2, 1, 2});
		valuesByName.put("cyan", new byte[] {1, 9, 9, 0, 2, 2});
		valuesByName.put("silver", new byte[] {9, 9, 9, 2, 2, 2});
		valuesByName.put("gray", new byte[] {4, 5, 5, 1, 1, 1});
		valuesByName.put("pink", new byte[] {14, 8, 10, 3, 2, 2});
		valuesByName.put("lime", new byte[] {8, 12, 2, 2, 2, 0});
		valuesByName.put("yellow", new byte[] {15, 13, 4, 3, 3, 1});
		valuesByName.put("lightblue", new byte[] {3, 11, 13, 1, 2, 3});
		valuesByName.put("magenta", new byte[] {12, 5, 11, 2, 1, 2});
		valuesByName.put("orange", new byte[] {15, 8, 2, 3, 2, 0});
		valuesByName.put("white", new byte[] {15, 15, 15, 3, 3, 3});
	}

	private static byte[] getDyeValues(String colorName, boolean base)
	{
		// Spaces and underscores are dropped after lower-casing, so "Light Gray" and "light_gray"
		// both become "lightgray", which is then looked up as "silver".
		colorName = colorName.toLowerCase().replaceAll(" ", "").replaceAll("_", "");

		if (colorName.equals("lightgray"))
			colorName = "silver";

		// For an unknown name, base values are random and adjust values are zeros.
		if (valuesByName.containsKey(colorName))
		{
			byte[] array = valuesByName.get(colorName);
			// New arrays are returned, so callers never get the stored table entry itself.
			return base ? new byte[] {array[0], array[1], array[2]} : new byte[] {array[3], array[4], array[5]};
		}
		else
			return base ? getRandomValues() : new byte[] {0, 0, 0};
	}

	/**
	 * One shared generator serves every lookup of an unknown name.
	 */
	private static Random rnd = new Random();
	protected static byte[] getRandomValues()
	{
		return new byte[] {(byte) rnd.nextInt(16), (byte) rnd.nextInt(16), (byte) rnd.nextInt(16)};
	}

	protected static byte[] clamp(int r, int g, int b)
	{
		byte vR = (byte) class_3532.method_15340(r, 0, 15);
		byte vG = (byte) class_3532.method_15340(g, 0, 15);
		byte vB = (byte) class_3532.method_15340(b, 0, 15);
		return new byte[] {vR, vG, vB};
	}

	private static int[] javaColorToFullRGB(int javaColor)
	{
		// The top byte is masked away, so alpha plays no part in distances.
		int vR = (javaColor >> 16) & 0x00ff;
		int vG = (javaColor >> 8) & 0x0000ff;
		int vB = javaColor & 0x000000ff;
		return new int[] {vR, vG, vB};
	}

	// Weighted RGB distance approximating perceived color difference
	private static double colorDistance(int[] rgb, int[] dye)
	{
		// The mean red shifts weight between the red and blue terms, and each shift by 8 divides
		// by 256; identical colours give 0.
		int rmean = (rgb[0] + dye[0]) / 2;
		int r = rgb[0] - dye[0];
		int g = rgb[1] - dye[1];
		int b = rgb[2] - dye[2];
		return Math.sqrt((((512 + rmean) * r * r) >> 8) + 4 * g * g + (((767 - rmean) * b * b) >> 8));
	}
}
