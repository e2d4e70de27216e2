// Stand-in for Minecraft's NbtCompound: a map of named tags (type id 10).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520
{
	/**
	 * Keeps keys in the order they were put, so key iteration, toString and the written bytes all
	 * follow that order; the game's compound keeps its entries in a hash map, whose order is not
	 * the order of insertion.
	 */
	private final Map<String, class_2520> entries = new LinkedHashMap<>();

	public Set<String> method_10541()
	{
		return this.entries.keySet();
	}

	public int method_10546()
	{
		return this.entries.size();
	}

	public boolean method_33133()
	{
		return this.entries.isEmpty();
	}

	public class_2520 method_10566(String key, class_2520 element)
	{
		return this.entries.put(key, element);
	}

	public void method_10567(String key, byte value) { this.entries.put(key, class_2514.of((byte) 1, value)); }
	public void method_10575(String key, short value) { this.entries.put(key, class_2514.of((byte) 2, value)); }
	public void method_10569(String key, int value) { this.entries.put(key, class_2514.of((byte) 3, value)); }
	public void method_10544(String key, long value) { this.entries.put(key, class_2514.of((byte) 4, value)); }
	public void method_10548(String key, float value) { this.entries.put(key, class_2514.of((byte) 5, value)); }
	public void method_10549(String key, double value) { this.entries.put(key, class_2514.of((byte) 6, value)); }
	public void method_10556(String key, boolean value) { this.method_10567(key, (byte) (value ? 1 : 0)); }
	public void method_10582(String key, String value) { this.entries.put(key, class_2519.method_23256(value)); }
	public void method_10570(String key, byte[] value) { this.entries.put(key, new class_2479(value)); }
	public void method_10539(String key, int[] value) { this.entries.put(key, new class_2495(value)); }
	public void method_25927(String key, UUID value) { this.entries.put(key, class_2512.method_25929(value)); }

	public class_2520 method_10580(String key)
	{
		return this.entries.get(key);
	}

	public byte method_10540(String key)
	{
		class_2520 element = this.entries.get(key);
		return element == null ? 0 : element.method_10711();
	}

	public boolean method_10545(String key)
	{
		return this.entries.containsKey(key);
	}

	/** Type 99 matches any number. */
	public boolean method_10573(String key, int type)
	{
		byte actual = this.method_10540(key);
		return actual == type || type == 99 && actual >= 1 && actual <= 6;
	}

	public boolean method_25928(String key)
	{
		return this.entries.get(key) instanceof class_2495 array && array.method_10588().length == 4;
	}

	private class_2514 number(String key)
	{
		return this.entries.get(key) instanceof class_2514 number ? number : null;
	}

	public byte method_10571(String key) { class_2514 number = this.number(key); return number == null ? 0 : number.method_10698(); }
	public short method_10568(String key) { class_2514 number = this.number(key); return number == null ? 0 : number.method_10696(); }
	public int method_10550(String key) { class_2514 number = this.number(key); return number == null ? 0 : number.method_10701(); }
	public long method_10537(String key) { class_2514 number = this.number(key); return number == null ? 0 : number.method_10699(); }
	public float method_10583(String key) { class_2514 number = this.number(key); return number == null ? 0 : number.method_10700(); }
	public double method_10574(String key) { class_2514 number = this.number(key); return number == null ? 0 : number.method_10697(); }
	public boolean method_10577(String key) { return this.method_10571(key) != 0; }

	public String method_10558(String key)
	{
		return this.entries.get(key) instanceof class_2519 string ? string.method_10714() : "";
	}

	public byte[] method_10547(String key)
	{
		return this.entries.get(key) instanceof class_2479 array ? array.method_10521() : new byte[0];
	}

	public int[] method_10561(String key)
	{
		return this.entries.get(key) instanceof class_2495 array ? array.method_10588() : new int[0];
	}

	public UUID method_25926(String key)
	{
		return class_2512.method_25930(this.entries.get(key));
	}

	public class_2487 method_10562(String key)
	{
		return this.entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
	}

	/** The list under the key if it holds tags of the given type, else an empty list. */
	public class_2499 method_10554(String key, int type)
	{
		if (this.entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.method_10601() == type)) return list;
		return new class_2499();
	}

	public void method_10551(String key)
	{
		this.entries.remove(key);
	}

	public class_2487 method_10543(class_2487 source)
	{
		for (Map.Entry<String, class_2520> entry : source.entries.entrySet())
		{
			if (entry.getValue() instanceof class_2487 compound && this.entries.get(entry.getKey()) instanceof class_2487 own) own.method_10543(compound);
			else this.entries.put(entry.getKey(), entry.getValue().method_10707());
		}
		return this;
	}

	@Override
	public byte method_10711()
	{
		return 10;
	}

	@Override
	public class_2487 method_10707()
	{
		class_2487 copy = new class_2487();
		this.entries.forEach((key, value) -> copy.entries.put(key, value.method_10707()));
		return copy;
	}

	@Override
	public void method_10713(DataOutput output) throws IOException
	{
		for (Map.Entry<String, class_2520> entry : this.entries.entrySet())
		{
			output.writeByte(entry.getValue().method_10711());
			output.writeUTF(entry.getKey());
			entry.getValue().method_10713(output);
		}
		output.writeByte(0);
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof class_2487 compound && compound.entries.equals(this.entries);
	}

	@Override
	public int hashCode()
	{
		return this.entries.hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("{");
		// Keys are written bare here, even ones with spaces or other characters that the game's
		// SNBT text puts in quotes, so a key a b gives {a b:...} rather than a quoted name.
		this.entries.forEach((key, value) -> builder.append(builder.length() > 1 ? "," : "").append(key).append(':').append(value));
		return builder.append('}').toString();
	}
}
