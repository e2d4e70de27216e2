// Stand-in for Minecraft's DyeColor: the sixteen dye colours by id and name, with their colour and map colour.
package net.minecraft;

public enum class_1767 implements class_3542
{
	field_7952(0, "white", 0xF9FFFE, class_3620.field_16022),
	field_7946(1, "orange", 0xF9801D, class_3620.field_15987),
	field_7958(2, "magenta", 0xC74EBD, class_3620.field_15998),
	field_7951(3, "light_blue", 0x3AB3DA, class_3620.field_16024),
	field_7947(4, "yellow", 0xFED83D, class_3620.field_16010),
	field_7961(5, "lime", 0x80C71F, class_3620.field_15997),
	field_7954(6, "pink", 0xF38BAA, class_3620.field_16030),
	field_7944(7, "gray", 0x474F52, class_3620.field_15978),
	field_7967(8, "light_gray", 0x9D9D97, class_3620.field_15993),
	field_7955(9, "cyan", 0x169C9C, class_3620.field_16026),
	field_7945(10, "purple", 0x8932B8, class_3620.field_16014),
	field_7966(11, "blue", 0x3C44AA, class_3620.field_15984),
	field_7957(12, "brown", 0x835432, class_3620.field_15977),
	field_7942(13, "green", 0x5E7C16, class_3620.field_15995),
	field_7964(14, "red", 0xB02E26, class_3620.field_16020),
	field_7963(15, "black", 0x1D1D21, class_3620.field_16009);

	private final int id;
	private final String name;
	private final int color;
	private final class_3620 mapColor;

	class_1767(int id, String name, int color, class_3620 mapColor)
	{
		this.id = id;
		this.name = name;
		this.color = color;
		this.mapColor = mapColor;
	}

	public int method_7789() { return this.id; }
	public String method_7792() { return this.name; }
	public class_3620 method_7794() { return this.mapColor; }

	/** The colour of dyed entities and items, opaque. */
	public int method_7787() { return 0xFF000000 | this.color; }

	@Override
	public String method_15434() { return this.name; }

	/** The colour of an id; white for an unknown id. */
	public static class_1767 method_7791(int id)
	{
		return id >= 0 && id < values().length ? values()[id] : field_7952;
	}
}
