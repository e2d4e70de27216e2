// Stand-in for Minecraft's ItemStack: an item, a count and the item's components with this stack's changes.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * Item stack whose components are the item's defaults overlaid with this stack's changes, where an
 * empty Optional marks a removed component; copies and splits take the same changes, and NBT holds
 * them under component ids, with removals prefixed by "!".
 */
public final class class_1799
{
	public static final class_1799 field_8037 = new class_1799((Void) null);

	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Optional<Object>> changes = new HashMap<>();

	private class_1799(Void empty)
	{
		this.item = null;
	}

	public class_1799(class_1935 item)
	{
		this(item, 1);
	}

	public class_1799(class_1935 item, int count)
	{
		this(item, count, Map.of());
	}

	/** The item's method_7860 runs once the stack has its components. */
	private class_1799(class_1935 item, int count, Map<class_9331<?>, Optional<Object>> changes)
	{
		this.item = item.method_8389();
		this.count = count;
		this.changes.putAll(changes);
		this.item.method_7860(this);
	}

	public boolean method_7960()
	{
		return this == field_8037 || this.item == null || this.item == class_1802.field_8162 || this.count <= 0;
	}

	public class_1792 method_7909()
	{
		return this.method_7960() ? class_1802.field_8162 : this.item;
	}

	public boolean method_31574(class_1792 item)
	{
		return this.method_7909() == item;
	}

	public int method_7947() { return this.method_7960() ? 0 : this.count; }
	public void method_7939(int count) { if (this != field_8037) this.count = count; }
	public void method_7933(int amount) { this.method_7939(this.count + amount); }
	public void method_7934(int amount) { this.method_7933(-amount); }
	/**
	 * Reads only the item's default, so a change to max count on this stack is ignored; the game
	 * reads the stack's own max stack size component.
	 */
	public int method_7914() { return this.method_7909().method_7882(); }
	public boolean method_7946() { return this.method_7914() > 1; }

	public class_1799 method_7971(int amount)
	{
		int split = Math.min(amount, this.method_7947());
		class_1799 result = this.method_46651(split);
		this.method_7934(split);
		return result;
	}

	public class_1799 method_7972()
	{
		return this.method_46651(this.count);
	}

	public class_1799 method_46651(int count)
	{
		if (this.method_7960()) return field_8037;
		return new class_1799(this.item, count, this.changes);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<? extends T> type)
	{
		Optional<Object> change = this.changes.get(type);
		if (change != null) return (T) change.orElse(null);
		return this.method_7960() ? null : this.item.method_57347().method_57829(type);
	}

	public <T> T method_57825(class_9331<? extends T> type, T fallback)
	{
		T value = this.method_57824(type);
		return value != null ? value : fallback;
	}

	public boolean method_57826(class_9331<?> type)
	{
		return this.method_57824(type) != null;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<? super T> type, T value)
	{
		T previous = (T) this.method_57824((class_9331<?>) type);
		this.changes.put(type, Optional.ofNullable(value));
		return previous;
	}

	public <T> T method_57381(class_9331<? extends T> type)
	{
		T previous = this.method_57824(type);
		this.changes.put(type, Optional.empty());
		return previous;
	}

	public class_9323 method_57353()
	{
		Map<class_9331<?>, Object> all = new HashMap<>(this.method_7960() ? Map.of() : this.item.method_57347().components);
		this.changes.forEach((type, value) -> { if (value.isPresent()) all.put(type, value.get()); else all.remove(type); });
		return class_9323.of(all);
	}

	public class_2561 method_7964()
	{
		return this.method_7909().method_7864(this);
	}

	public static boolean method_7984(class_1799 left, class_1799 right)
	{
		return left.method_7909() == right.method_7909();
	}

	public static boolean method_31577(class_1799 left, class_1799 right)
	{
		return method_7984(left, right) && (left.method_7960() && right.method_7960() || Objects.equals(left.method_57353().components, right.method_57353().components));
	}

	public static boolean method_7973(class_1799 left, class_1799 right)
	{
		return left == right || left.method_7947() == right.method_7947() && method_31577(left, right);
	}

	/** The stack as NBT: id, count and the components that have a codec. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public class_2520 method_57358(class_7225.class_7874 registries)
	{
		if (this.method_7960()) throw new IllegalStateException("Cannot encode empty ItemStack");
		class_2487 nbt = new class_2487();
		nbt.method_10582("id", class_7923.field_41178.method_10221(this.item).toString());
		nbt.method_10569("count", this.count);
		class_2487 components = new class_2487();
		this.changes.forEach((type, value) ->
		{
			class_2960 id = class_7923.field_49658.method_10221(type);
			Codec codec = type.method_57875();
			if (id == null || codec == null) return;
			// Components are encoded with plain NBT ops and the registries argument is unused,
			// where the game encodes through registry-aware ops.
			if (value.isPresent()) components.method_10566(id.toString(), (class_2520) codec.encodeStart(class_2509.field_11560, value.get()).getOrThrow());
			else components.method_10566("!" + id, new class_2487());
		});
		if (!components.method_33133()) nbt.method_10566("components", components);
		return nbt;
	}

	public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 element)
	{
		if (!(element instanceof class_2487 nbt) || !class_7923.field_41178.method_10250(class_2960.method_60654(nbt.method_10558("id")))) return Optional.empty();
		Map<class_9331<?>, Optional<Object>> changes = new HashMap<>();
		class_2487 components = nbt.method_10562("components");
		for (String key : components.method_10541())
		{
			boolean removed = key.startsWith("!");
			class_9331<?> type = class_7923.field_49658.method_10223(class_2960.method_60654(removed ? key.substring(1) : key));
			if (type == null || type.method_57875() == null) return Optional.empty();
			if (removed) changes.put(type, Optional.empty());
			else
			{
				// Parsing likewise ignores the registries argument.
				Optional<?> value = type.method_57875().parse(class_2509.field_11560, components.method_10580(key)).result();
				if (value.isEmpty()) return Optional.empty();
				changes.put(type, Optional.of(value.get()));
			}
		}
		return Optional.of(new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(nbt.method_10558("id"))), nbt.method_10545("count") ? nbt.method_10550("count") : 1, changes));
	}

	@Override
	public String toString()
	{
		return this.method_7947() + " " + this.method_7909();
	}
}
