// Stand-in for Minecraft's NbtIo: compound tags to and from gzipped files in the binary NBT format.
package net.minecraft;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class class_2507
{
	private class_2507() { }

	public static void method_30614(class_2487 compound, Path path) throws IOException
	{
		// Creates any missing parent folders first; the game's writer does not, and fails when the
		// folder is missing.
		Files.createDirectories(path.toAbsolutePath().getParent());
		try (OutputStream file = Files.newOutputStream(path); DataOutputStream output = new DataOutputStream(new GZIPOutputStream(file)))
		{
			output.writeByte(10);
			output.writeUTF("");
			compound.method_10713(output);
		}
	}

	public static class_2487 method_30613(Path path) throws IOException
	{
		try (InputStream file = Files.newInputStream(path); DataInputStream input = new DataInputStream(new GZIPInputStream(file)))
		{
			if (input.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
			input.readUTF();
			return (class_2487) read(input, (byte) 10);
		}
	}

	public static void method_10628(class_2487 compound, DataOutput output) throws IOException
	{
		output.writeByte(10);
		output.writeUTF("");
		compound.method_10713(output);
	}

	public static class_2487 method_10627(DataInput input) throws IOException
	{
		if (input.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
		input.readUTF();
		return (class_2487) read(input, (byte) 10);
	}

	/**
	 * There is no size or nesting limit here, unlike the game's reader, which throws once its
	 * tracker's byte budget or a depth of 512 is passed; type 12, the long array, which the game
	 * reads, throws here as an unknown type.
	 */
	private static class_2520 read(DataInput input, byte type) throws IOException
	{
		switch (type)
		{
			case 1: return class_2514.of(type, input.readByte());
			case 2: return class_2514.of(type, input.readShort());
			case 3: return class_2514.of(type, input.readInt());
			case 4: return class_2514.of(type, input.readLong());
			case 5: return class_2514.of(type, input.readFloat());
			case 6: return class_2514.of(type, input.readDouble());
			case 7:
				byte[] bytes = new byte[input.readInt()];
				input.readFully(bytes);
				return new class_2479(bytes);
			case 8: return class_2519.method_23256(input.readUTF());
			case 9:
				byte elementType = input.readByte();
				int size = input.readInt();
				class_2499 list = new class_2499();
				for (int index = 0; index < size; index++) list.add(read(input, elementType));
				return list;
			case 10:
				class_2487 compound = new class_2487();
				for (byte entryType = input.readByte(); entryType != 0; entryType = input.readByte())
				{
					String key = input.readUTF();
					compound.method_10566(key, read(input, entryType));
				}
				return compound;
			case 11:
				int[] ints = new int[input.readInt()];
				for (int index = 0; index < ints.length; index++) ints[index] = input.readInt();
				return new class_2495(ints);
			default: throw new IOException("Unknown tag type " + type);
		}
	}
}
