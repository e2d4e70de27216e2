// Stand-in for Fabric API: makes events backed by an array of listeners.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.function.Function;

public final class EventFactory
{
	private EventFactory() { }

	public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory)
	{
		return new ArrayBackedEvent<>(type, invokerFactory);
	}

	public static <T> Event<T> createArrayBacked(Class<? super T> type, T emptyInvoker, Function<T[], T> invokerFactory)
	{
		// The empty invoker is ignored here, while Fabric API uses it whenever no listener is
		// registered.
		return createArrayBacked(type, invokerFactory);
	}

	private static final class ArrayBackedEvent<T> extends Event<T>
	{
		private final Function<T[], T> invokerFactory;
		private T[] listeners;

		@SuppressWarnings("unchecked")
		ArrayBackedEvent(Class<? super T> type, Function<T[], T> invokerFactory)
		{
			this.invokerFactory = invokerFactory;
			this.listeners = (T[]) Array.newInstance(type, 0);
			this.invoker = invokerFactory.apply(this.listeners);
		}

		@Override
		public synchronized void register(T listener)
		{
			if (listener == null) throw new NullPointerException("Tried to register a null listener");
			this.listeners = Arrays.copyOf(this.listeners, this.listeners.length + 1);
			this.listeners[this.listeners.length - 1] = listener;
			this.invoker = this.invokerFactory.apply(this.listeners);
		}
	}
}
