// Stand-in for Minecraft's NbtList: a list of tags of one type (type id 9).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520
{
	private final List<class_2520> value = new ArrayList<>();
	private byte type;

	@Override
	public class_2520 get(int index)
	{
		return this.value.get(index);
	}

	@Override
	public int size()
	{
		return this.value.size();
	}

	@Override
	public class_2520 set(int index, class_2520 element)
	{
		this.check(element);
		return this.value.set(index, element);
	}

	@Override
	public void add(int index, class_2520 element)
	{
		this.check(element);
		this.value.add(index, element);
	}

	@Override
	public class_2520 remove(int index)
	{
		class_2520 removed = this.value.remove(index);
		if (this.value.isEmpty()) this.type = 0;
		return removed;
	}

	private void check(class_2520 element)
	{
		if (this.type == 0) this.type = element.method_10711();
		else if (this.type != element.method_10711()) throw new UnsupportedOperationException("Trying to add tag of type " + element.method_10711() + " to list of " + this.type);
	}

	public byte method_10601()
	{
		return this.type;
	}

	public class_2487 method_10602(int index)
	{
		return index >= 0 && index < this.size() && this.get(index) instanceof class_2487 compound ? compound : new class_2487();
	}

	/**
	 * A tag at the index that is not a string gives an empty string in this stub, unlike
	 * Minecraft, which gives that tag's text form.
	 */
	public String method_10608(int index)
	{
		return index >= 0 && index < this.size() && this.get(index) instanceof class_2519 string ? string.method_10714() : "";
	}

	public int[] method_36110(int index)
	{
		return index >= 0 && index < this.size() && this.get(index) instanceof class_2495 array ? array.method_10588() : new int[0];
	}

	@Override
	public byte method_10711()
	{
		return 9;
	}

	@Override
	public class_2520 method_10707()
	{
		class_2499 copy = new class_2499();
		for (class_2520 element : this.value) copy.add(element.method_10707());
		return copy;
	}

	@Override
	public void method_10713(DataOutput output) throws IOException
	{
		output.writeByte(this.value.isEmpty() ? 0 : this.type);
		output.writeInt(this.value.size());
		for (class_2520 element : this.value) element.method_10713(output);
	}
}
