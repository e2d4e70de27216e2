// Stand-in for Minecraft's NbtString: a string tag (type id 8).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2519 implements class_2520
{
	private final String value;

	private class_2519(String value)
	{
		this.value = value;
	}

	public static class_2519 method_23256(String value)
	{
		return new class_2519(value);
	}

	@Override
	public byte method_10711()
	{
		return 8;
	}

	@Override
	public class_2520 method_10707()
	{
		return this;
	}

	@Override
	public String method_10714()
	{
		return this.value;
	}

	@Override
	public void method_10713(DataOutput output) throws IOException
	{
		output.writeUTF(this.value);
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof class_2519 string && string.value.equals(this.value);
	}

	@Override
	public int hashCode()
	{
		return this.value.hashCode();
	}

	@Override
	public String toString()
	{
		// Always uses double quotes; Minecraft picks single quotes for text holding a double
		// quote.
		return '"' + this.value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}
}
