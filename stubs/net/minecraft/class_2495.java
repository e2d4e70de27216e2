// Stand-in for Minecraft's NbtIntArray: an int array tag (type id 11).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class class_2495 implements class_2520
{
	private final int[] value;

	public class_2495(int[] value)
	{
		this.value = value;
	}

	public int[] method_10588()
	{
		return this.value;
	}

	@Override
	public byte method_10711()
	{
		return 11;
	}

	@Override
	public class_2520 method_10707()
	{
		return new class_2495(this.value.clone());
	}

	@Override
	public void method_10713(DataOutput output) throws IOException
	{
		output.writeInt(this.value.length);
		for (int value : this.value) output.writeInt(value);
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof class_2495 array && Arrays.equals(array.value, this.value);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(this.value);
	}

	@Override
	public String toString()
	{
		return "[I;" + String.join(",", Arrays.stream(this.value).mapToObj(String::valueOf).toList()) + "]";
	}
}
