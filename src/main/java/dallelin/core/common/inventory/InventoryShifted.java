package dallelin.core.common.inventory;

import net.minecraft.class_1263;
import net.minecraft.class_1275;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;

/**
 * A view over another container that sends each indexed call to the parent slot given by shiftId,
 * and passes every other call through unchanged. It defines neither the size nor the display name.
 * Clearing does nothing, so the view cannot wipe the parent.
 */
public abstract class InventoryShifted implements class_1263, class_1275
{
	protected final class_1263 parent;

	public InventoryShifted(class_1263 parent)
	{
		this.parent = parent;
	}

	/**
	 * Turns a view index into a parent index; every indexed method routes through it, including
	 * the transfer check.
	 */
	protected abstract int shiftId(int index);

	/**
	 * Reports on the whole parent, not only the slots this view maps.
	 */
	@Override
	public boolean method_5442() { return this.parent.method_5442(); }
	@Override
	@NotNull
	public class_1799 method_5438(final int index) { return this.parent.method_5438(shiftId(index)); }
	@Override
	@NotNull
	public class_1799 method_5434(final int index, final int count) { return this.parent.method_5434(shiftId(index), count); }
	@Override
	@NotNull
	public class_1799 method_5441(final int index) { return this.parent.method_5441(shiftId(index)); }
	@Override
	public void method_5447(final int index, @NotNull final class_1799 stack) { this.parent.method_5447(shiftId(index), stack); }
	@Override
	public int method_5444() { return this.parent.method_5444(); }
	@Override
	public void method_5431() { this.parent.method_5431(); }
	@Override
	public boolean method_5443(final class_1657 player) { return this.parent.method_5443(player); }
	@Override
	public void method_5435(final class_1657 player) { this.parent.method_5435(player); }
	@Override
	public void method_5432(final class_1657 player) { this.parent.method_5432(player); }
	@Override
	public boolean method_5437(final int index, @NotNull final class_1799 stack) { return this.parent.method_5437(shiftId(index), stack); }
	@Override
	public boolean method_49104(final class_1263 container, final int index, final class_1799 stack) { return this.parent.method_49104(container, shiftId(index), stack); }
	/**
	 * Left empty so that clearing the view never clears the parent's slots.
	 */
	@Override
	public void method_5448() { } //NOP
	@Override
	public boolean method_16914() { return false; }
	/**
	 * Returns the display name even though method_16914 reports no custom name.
	 */
	@Override
	public class_2561 method_5797() { return this.method_5477(); }
	@Override
	public class_2561 method_5476() { return this.method_5477(); }
}
