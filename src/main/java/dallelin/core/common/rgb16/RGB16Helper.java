package dallelin.core.common.rgb16;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.math.MathHelper;

public class RGB16Helper
{
	public static short getIndexFor(int red, int green, int blue)
	{
		return getIndexFor(clamp(red, green, blue));
	}

	public static short getIndexFor(String dyeName)
	{
		byte[] values = getDyeValues(dyeName, true);
		return getIndexFor(values[0], values[1], values[2]);
	}

	public static short getIndexFor(int javaColor)
	{
		return getIndexFor(getValuesFrom(javaColor));
	}

	private static short getIndexFor(byte[] values)
	{
		return (short) ((values[0] * 256) + (values[1] * 16) + (values[2]));
	}

	public static byte[] getValuesFrom(short index)
	{
		index = (short) MathHelper.func_76125_a(index, 0, 0xfff);
		int vR = index / 256;
		int vG = (index - (vR * 256)) / 16;
		int vB = index - (vR * 256) - (vG * 16);
		return clamp(vR, vG, vB);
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
		byte vR = (byte) (((javaColor & 0x00ff0000) >> 16) / 17);
		byte vG = (byte) (((javaColor & 0x0000ff00) >> 8) / 17);
		byte vB = (byte) (((javaColor & 0x000000ff)) / 17);
		return new byte[] {vR, vG, vB};
	}

	public static byte getSimpleColor(short rgbIndex)
	{
		int[] rgb = javaColorToFullRGB(getColor(rgbIndex));
		double lowest = colorDistance(rgb, javaColorToFullRGB(dyeValues[0]));
		int dyeIndex = 0;

		for (int index = 1; index < dyeValues.length; index++)
		{
			double current = colorDistance(rgb, javaColorToFullRGB(dyeValues[index]));

			if (current < lowest)
			{
				dyeIndex = index;
				lowest = current;
			}
		}

		return (byte) (15 - dyeIndex);
	}

	public static int getColor(short rgbIndex)
	{
		byte[] values = getValuesFrom(rgbIndex);
		return 0xff000000 + (values[0] * 17 << 16) + (values[1] * 17 << 8) + (values[2] * 17);
	}

	public static String getTooltip(short rgbIndex)
	{
		byte[] values = getValuesFrom(rgbIndex);
		return "" + values[0] + "" + values[1] + "" + values[2];
	}

	private static final Map<String, byte[]> map = new HashMap<String, byte[]>();
	private static int[] dyeValues = {};
	static
	{
		map.put("black", new byte[] {});
		map.put("red", new byte[] {});
		map.put("green", new byte[] {});
		map.put("brown", new byte[] {});
		map.put("blue", new byte[] {});
		map.put("purple", new byte[] {});
		map.put("cyan", new byte[] {});
		map.put("silver", new byte[] {});
		map.put("gray", new byte[] {});
		map.put("pink", new byte[] {});
		map.put("lime", new byte[] {});
		map.put("yellow", new byte[] {});
		map.put("lightblue", new byte[] {});
		map.put("magenta", new byte[] {});
		map.put("orange", new byte[] {});
		map.put("white", new byte[] {});
	}

	private static byte[] getDyeValues(String colorName, boolean base)
	{
		colorName = colorName.toLowerCase().replaceFirst("", "").replaceAll(" ", "").replaceAll("_", "");

		if (colorName.equals("lightgray"))
			colorName = "silver";

		if (map.containsKey(colorName))
		{
			byte[] array = map.get(colorName);
			return base ? new byte[] {array[0], array[1], array[2]} : new byte[] {array[3], array[4], array[5]};
		}
		else
			return base ? getRandomValues() : new byte[] {0, 0, 0};
	}

	private static Random rnd = new Random();
	protected static byte[] getRandomValues()
	{
		return new byte[] {(byte) rnd.nextInt(16), (byte) rnd.nextInt(16), (byte) rnd.nextInt(16)};
	}

	protected static byte[] clamp(int r, int g, int b)
	{
		byte vR = (byte) MathHelper.func_76125_a(r, 0, 15);
		byte vG = (byte) MathHelper.func_76125_a(g, 0, 15);
		byte vB = (byte) MathHelper.func_76125_a(b, 0, 15);
		return new byte[] {vR, vG, vB};
	}

	private static int[] javaColorToFullRGB(int javaColor)
	{
		int vR = (javaColor >> 16) & 0x00ff;
		int vG = (javaColor >> 8) & 0x0000ff;
		int vB = javaColor & 0x000000ff;
		return new int[] {vR, vG, vB};
	}

	// Weighted RGB distance approximating perceived color difference
	private static double colorDistance(int[] rgb, int[] dye)
	{
		int rmean = (rgb[0] + dye[0]) / 2;
		int r = rgb[0] - dye[0];
		int g = rgb[1] - dye[1];
		int b = rgb[2] - dye[2];
		return Math.sqrt((((512 + rmean) * r * r) >> 8) + 4 * g * g + (((767 - rmean) * b * b) >> 8));
	}
}
