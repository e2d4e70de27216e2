// Stand-in for Minecraft's PacketByteBuf: a growable byte buffer with Minecraft's read and write helpers.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class class_2540
{
	private byte[] bytes;
	private int readerIndex;
	private int writerIndex;

	public class_2540()
	{
		this(new byte[0]);
	}

	public class_2540(byte[] bytes)
	{
		this.bytes = bytes;
		this.writerIndex = bytes.length;
	}

	/**
	 * Copies the indices, so later reads and writes on one buffer leave the other's indices alone;
	 * Minecraft's wrapper delegates to the same buffer and shares them.
	 */
	protected class_2540(class_2540 parent)
	{
		this.bytes = parent.bytes;
		this.readerIndex = parent.readerIndex;
		this.writerIndex = parent.writerIndex;
	}

	public byte[] toByteArray() { return Arrays.copyOfRange(this.bytes, this.readerIndex, this.writerIndex); }
	public int readableBytes() { return this.writerIndex - this.readerIndex; }
	public boolean isReadable() { return this.readableBytes() > 0; }

	private ByteBuffer write(int length)
	{
		if (this.writerIndex + length > this.bytes.length) this.bytes = Arrays.copyOf(this.bytes, Math.max(this.bytes.length * 2, this.writerIndex + length));
		ByteBuffer buffer = ByteBuffer.wrap(this.bytes, this.writerIndex, length);
		this.writerIndex += length;
		return buffer;
	}

	private ByteBuffer read(int length)
	{
		if (this.readerIndex + length > this.writerIndex) throw new IndexOutOfBoundsException("readerIndex(" + this.readerIndex + ") + length(" + length + ") exceeds writerIndex(" + this.writerIndex + ")");
		ByteBuffer buffer = ByteBuffer.wrap(this.bytes, this.readerIndex, length);
		this.readerIndex += length;
		return buffer;
	}

	public class_2540 writeBoolean(boolean value) { this.write(1).put((byte) (value ? 1 : 0)); return this; }
	public class_2540 writeByte(int value) { this.write(1).put((byte) value); return this; }
	public class_2540 writeShort(int value) { this.write(2).putShort((short) value); return this; }
	public class_2540 writeInt(int value) { this.write(4).putInt(value); return this; }
	public class_2540 writeLong(long value) { this.write(8).putLong(value); return this; }
	public class_2540 writeFloat(float value) { this.write(4).putFloat(value); return this; }
	public class_2540 writeDouble(double value) { this.write(8).putDouble(value); return this; }
	public class_2540 writeBytes(byte[] value) { this.write(value.length).put(value); return this; }

	public boolean readBoolean() { return this.read(1).get() != 0; }
	public byte readByte() { return this.read(1).get(); }
	public short readShort() { return this.read(2).getShort(); }
	public int readInt() { return this.read(4).getInt(); }
	public long readLong() { return this.read(8).getLong(); }
	public float readFloat() { return this.read(4).getFloat(); }
	public double readDouble() { return this.read(8).getDouble(); }

	public byte[] readBytes(int length)
	{
		byte[] value = new byte[length];
		this.read(length).get(value);
		return value;
	}

	public class_2540 method_10804(int value)
	{
		while ((value & ~0x7F) != 0)
		{
			this.writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		return this.writeByte(value);
	}

	public int method_10816()
	{
		int value = 0;
		for (int shift = 0; ; shift += 7)
		{
			if (shift >= 35) throw new RuntimeException("VarInt too big");
			byte next = this.readByte();
			value |= (next & 0x7F) << shift;
			if ((next & 0x80) == 0) return value;
		}
	}

	public class_2540 method_10813(byte[] value)
	{
		this.method_10804(value.length);
		return this.writeBytes(value);
	}

	public byte[] method_10795()
	{
		return this.readBytes(this.method_10816());
	}

	/**
	 * No length limit is enforced here; Minecraft's writeString throws for strings over 32767
	 * characters.
	 */
	public class_2540 method_10814(String value)
	{
		return this.method_10813(value.getBytes(StandardCharsets.UTF_8));
	}

	public String method_19772()
	{
		return new String(this.method_10795(), StandardCharsets.UTF_8);
	}

	public class_2540 method_10797(UUID value)
	{
		this.writeLong(value.getMostSignificantBits());
		return this.writeLong(value.getLeastSignificantBits());
	}

	public UUID method_10790()
	{
		return new UUID(this.readLong(), this.readLong());
	}

	public class_2540 method_10812(class_2960 id)
	{
		return this.method_10814(id.toString());
	}

	public class_2960 method_10810()
	{
		return class_2960.method_60654(this.method_19772());
	}

	public class_2540 method_10807(class_2338 pos)
	{
		return this.writeLong(pos.method_10063());
	}

	public class_2338 method_10811()
	{
		return class_2338.method_10092(this.readLong());
	}

	/**
	 * Prefixes the NBT bytes with a VarInt length, where Minecraft writes the tag with no prefix,
	 * so the bytes differ from Minecraft's; method_10798 expects that prefix.
	 */
	public class_2540 method_10794(class_2487 nbt)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try
		{
			class_2507.method_10628(nbt, new DataOutputStream(bytes));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return this.method_10813(bytes.toByteArray());
	}

	public class_2487 method_10798()
	{
		try
		{
			return class_2507.method_10627(new DataInputStream(new ByteArrayInputStream(this.method_10795())));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
