// Stand-in for Minecraft's MapColor: the colour a block shows on a map.
package net.minecraft;

public class class_3620
{
	public static final class_3620 field_16008 = new class_3620(0, 0);
	public static final class_3620 field_16023 = new class_3620(11, 7368816);
	public static final class_3620 field_16022 = new class_3620(8, 16777215);
	public static final class_3620 field_15987 = new class_3620(15, 14188339);
	public static final class_3620 field_15998 = new class_3620(16, 11685080);
	public static final class_3620 field_16024 = new class_3620(17, 6724056);
	public static final class_3620 field_16010 = new class_3620(18, 15066419);
	public static final class_3620 field_15997 = new class_3620(19, 8375321);
	public static final class_3620 field_16030 = new class_3620(20, 15892389);
	public static final class_3620 field_15978 = new class_3620(21, 5000268);
	public static final class_3620 field_15993 = new class_3620(22, 10066329);
	public static final class_3620 field_16026 = new class_3620(23, 5013401);
	public static final class_3620 field_16014 = new class_3620(24, 8339378);
	public static final class_3620 field_15984 = new class_3620(25, 3361970);
	public static final class_3620 field_15977 = new class_3620(26, 6704179);
	public static final class_3620 field_15995 = new class_3620(27, 6717235);
	public static final class_3620 field_16020 = new class_3620(28, 10040115);
	public static final class_3620 field_16009 = new class_3620(29, 1644825);

	public final int field_16021;
	public final int field_16011;

	private class_3620(int id, int color)
	{
		this.field_16021 = id;
		this.field_16011 = color;
	}
}
