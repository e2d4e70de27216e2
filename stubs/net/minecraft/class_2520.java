// Stand-in for Minecraft's NbtElement: a tag of named binary data; ids as vanilla's (1 byte ... 10 compound, 11 int array).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public interface class_2520
{
	byte method_10711();

	class_2520 method_10707();

	void method_10713(DataOutput output) throws IOException;

	default String method_10714()
	{
		return this.toString();
	}
}
