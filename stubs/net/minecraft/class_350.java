// Stand-in for Minecraft's EntryListWidget: a scrolling list of entries in rows of one height, one of them selected.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class class_350<E extends class_350.class_351<E>> extends class_339
{
	protected final class_310 field_22740;
	protected final int field_22741;
	protected int field_22748;
	private final List<E> children = new ArrayList<>();
	private double scrollAmount;
	private E selected, focused;

	public class_350(class_310 client, int width, int height, int y, int itemHeight)
	{
		super(0, y, width, height, class_2561.method_43473());
		this.field_22740 = client;
		this.field_22741 = itemHeight;
	}

	protected int method_25321(E entry)
	{
		this.children.add(entry);
		return this.children.size() - 1;
	}

	public int method_25340() { return this.children.size(); }
	protected E method_25326(int index) { return this.children.get(index); }
	public E method_25334() { return this.selected; }
	public void method_25313(E entry) { this.selected = entry; }
	protected boolean method_25332(int index) { return Objects.equals(this.selected, this.children.get(index)); }
	public E method_25336() { return this.focused; }

	protected void method_25315(boolean renderHeader, int headerHeight)
	{
		this.field_22748 = renderHeader ? headerHeight : 0;
	}

	protected void method_25312(class_332 context, int x, int y) { }
	protected void method_25320(class_332 context, int mouseX, int mouseY) { }

	protected void method_49603(class_332 context)
	{
		context.method_44379(this.method_46426(), this.method_46427(), this.method_46426() + this.field_22758, this.method_46427() + this.field_22759);
	}

	public int method_25322() { return 220; }
	public int method_25342() { return this.method_46426() + this.field_22758 / 2 - this.method_25322() / 2 + 2; }
	protected int method_25329() { return this.method_46426() + this.field_22758 / 2 + 124; }
	protected int method_25317() { return this.method_25340() * this.field_22741 + this.field_22748; }
	public int method_25331() { return Math.max(0, this.method_25317() - (this.field_22759 - 4)); }
	public double method_25341() { return this.scrollAmount; }
	public void method_25307(double amount) { this.scrollAmount = Math.min(Math.max(amount, 0), this.method_25331()); }
	protected int method_25337(int index) { return this.method_46427() + 4 - (int) this.scrollAmount + index * this.field_22741 + this.field_22748; }
	protected int method_25319(int index) { return this.method_25337(index) + this.field_22741; }

	public boolean method_25405(double mouseX, double mouseY)
	{
		return mouseY >= this.method_46427() && mouseY <= this.method_46427() + this.field_22759 && mouseX >= this.method_46426() && mouseX <= this.method_46426() + this.field_22758;
	}

	protected E method_25308(double x, double y)
	{
		int center = this.method_46426() + this.field_22758 / 2, half = this.method_25322() / 2;
		int offset = (int) Math.floor(y - this.method_46427()) - this.field_22748 + (int) this.scrollAmount - 4, index = offset / this.field_22741;
		return x < this.method_25329() && x >= center - half && x <= center + half && offset >= 0 && index < this.method_25340() ? this.children.get(index) : null;
	}

	/** A click on an entry that takes it focuses and selects that entry. */
	@Override
	public boolean method_25402(double mouseX, double mouseY, int button)
	{
		// No click on the scrollbar is handled in this stub, unlike Minecraft, where a left click
		// on the scrollbar starts dragging it.
		if (!this.method_25405(mouseX, mouseY)) return false;
		E entry = this.method_25308(mouseX, mouseY);
		if (entry == null || !entry.method_25402(mouseX, mouseY, button)) return false;
		this.focused = entry;
		this.method_25313(entry);
		return true;
	}

	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount)
	{
		this.method_25307(this.scrollAmount - verticalAmount * this.field_22741 / 2.0);
		return true;
	}

	/**
	 * Draws nothing in this stub, unlike Minecraft, which draws the entry here, with a highlight
	 * when its row is the selected one.
	 */
	protected void method_44397(class_332 context, int mouseX, int mouseY, float delta, int index, int x, int y, int entryWidth, int entryHeight)
	{
	}

	public abstract static class class_351<E extends class_351<E>> implements class_364
	{
		public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta);
	}
}
