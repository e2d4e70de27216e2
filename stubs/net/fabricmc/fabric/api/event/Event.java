// Stand-in for Fabric API: an event whose invoker calls every registered listener.
package net.fabricmc.fabric.api.event;

public abstract class Event<T>
{
	protected volatile T invoker;

	public final T invoker()
	{
		return this.invoker;
	}

	public abstract void register(T listener);
}
