// Stand-in for Minecraft's AbstractNbtNumber: a byte, short, int, long, float or double tag (type ids 1 to 6).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

/**
 * One class holds all six number kinds, keyed by type, where Minecraft has a subclass for each
 * kind; of does not check the type it is given.
 */
public class class_2514 implements class_2520
{
	private final byte type;
	private final Number value;

	protected class_2514(byte type, Number value)
	{
		this.type = type;
		this.value = value;
	}

	public static class_2514 of(byte type, Number value)
	{
		return new class_2514(type, value);
	}

	public long method_10699() { return this.value.longValue(); }
	public int method_10701() { return this.value.intValue(); }
	public short method_10696() { return this.value.shortValue(); }
	public byte method_10698() { return this.value.byteValue(); }
	public double method_10697() { return this.value.doubleValue(); }
	public float method_10700() { return this.value.floatValue(); }
	public Number method_10702() { return this.value; }

	@Override
	public byte method_10711()
	{
		return this.type;
	}

	@Override
	public class_2520 method_10707()
	{
		return this;
	}

	@Override
	public void method_10713(DataOutput output) throws IOException
	{
		switch (this.type)
		{
			case 1 -> output.writeByte(this.value.byteValue());
			case 2 -> output.writeShort(this.value.shortValue());
			case 3 -> output.writeInt(this.value.intValue());
			case 4 -> output.writeLong(this.value.longValue());
			case 5 -> output.writeFloat(this.value.floatValue());
			default -> output.writeDouble(this.value.doubleValue());
		}
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof class_2514 number && number.type == this.type && number.value.equals(this.value);
	}

	@Override
	public int hashCode()
	{
		return this.value.hashCode() * 31 + this.type;
	}

	@Override
	public String toString()
	{
		return switch (this.type) { case 1 -> this.value + "b"; case 2 -> this.value + "s"; case 4 -> this.value + "L"; case 5 -> this.value + "f"; case 6 -> this.value + "d"; default -> String.valueOf(this.value); };
	}
}
