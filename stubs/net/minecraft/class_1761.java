// Stand-in for Minecraft's ItemGroup: a creative tab with its title, icon and the stacks its entry collector adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public class class_1761
{
	private final class_2561 displayName;
	private final Supplier<class_1799> iconSupplier;
	private final class_7914 entryCollector;
	private final List<class_1799> displayStacks = new ArrayList<>();

	class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector)
	{
		this.displayName = displayName;
		this.iconSupplier = iconSupplier;
		this.entryCollector = entryCollector;
	}

	public static class_7913 method_47307(class_7915 row, int column)
	{
		return new class_7913();
	}

	public class_2561 method_7737() { return this.displayName; }
	public class_1799 method_7747() { return this.iconSupplier.get(); }
	public Collection<class_1799> method_47313() { return this.displayStacks; }

	/** Collects the tab's stacks anew. */
	public void method_47306(class_8128 displayContext)
	{
		this.displayStacks.clear();
		this.entryCollector.accept(displayContext, this.displayStacks::add);
	}

	/** Builds an item group. */
	public static class class_7913
	{
		private class_2561 displayName = class_2561.method_43473();
		private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
		private class_7914 entryCollector = (context, entries) -> { };

		public class_7913 method_47321(class_2561 displayName) { this.displayName = displayName; return this; }
		public class_7913 method_47320(Supplier<class_1799> iconSupplier) { this.iconSupplier = iconSupplier; return this; }
		public class_7913 method_47317(class_7914 entryCollector) { this.entryCollector = entryCollector; return this; }
		public class_1761 method_47324() { return new class_1761(this.displayName, this.iconSupplier, this.entryCollector); }
	}

	/** Adds a tab's stacks to its entries. */
	@FunctionalInterface
	public interface class_7914
	{
		void accept(class_8128 displayContext, class_7704 entries);
	}

	/** Where a tab's stacks go. */
	@FunctionalInterface
	public interface class_7704
	{
		void method_45420(class_1799 stack);
	}

	/** What the stacks of a tab are collected for: the permissions and the registries of the game. */
	public record class_8128(boolean comp_1252, class_7225.class_7874 comp_1253)
	{
	}

	/** The row of the tab's button. */
	public enum class_7915
	{
		field_41049, field_41050
	}
}
