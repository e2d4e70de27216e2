// Stand-in for Minecraft's PacketCodecs: the codecs of plain values.
package net.minecraft;

/**
 * Only six codecs here; Minecraft's class has many more, such as floats, longs and NBT.
 */
public final class class_9135
{
	private class_9135() { }

	public static final class_9139<class_2540, Boolean> field_48547 = class_9139.method_56438((buf, value) -> buf.writeBoolean(value), class_2540::readBoolean);
	public static final class_9139<class_2540, Byte> field_48548 = class_9139.method_56438((buf, value) -> buf.writeByte(value), class_2540::readByte);
	public static final class_9139<class_2540, Integer> field_49675 = class_9139.method_56438((buf, value) -> buf.writeInt(value), class_2540::readInt);
	public static final class_9139<class_2540, Integer> field_48550 = class_9139.method_56438((buf, value) -> buf.method_10804(value), class_2540::method_10816);
	public static final class_9139<class_2540, byte[]> field_48987 = class_9139.method_56438((buf, value) -> buf.method_10813(value), class_2540::method_10795);
	public static final class_9139<class_2540, String> field_48554 = class_9139.method_56438((buf, value) -> buf.method_10814(value), class_2540::method_19772);
}
