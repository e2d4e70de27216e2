// Stand-in for Minecraft's ClientConnection: one end of a player's connection; the bytes of a packet go to the other end, which the host joins up.
package net.minecraft;

import java.util.function.Consumer;

public class class_2535
{
	/** The kinds of packet this stand-in carries: a mod's custom payload, a system chat message, or a block update. */
	public static final int CUSTOM_PAYLOAD = 0;
	public static final int SYSTEM_MESSAGE = 1;
	/** A block's state and, when it sends one, its block entity's data. */
	public static final int BLOCK_UPDATE = 2;

	private Consumer<byte[]> peer;
	private Consumer<class_2540> listener;

	/** Host side: where the bytes this end sends go. */
	public void setPeer(Consumer<byte[]> peer)
	{
		this.peer = peer;
	}

	public void setListener(Consumer<class_2540> listener)
	{
		this.listener = listener;
	}

	public boolean method_10758()
	{
		return this.peer != null;
	}

	public void method_10743(class_2540 packet)
	{
		if (this.peer != null) this.peer.accept(packet.toByteArray());
	}

	/** Host side: bytes from the other end. */
	public void receive(byte[] bytes)
	{
		if (this.listener != null) this.listener.accept(new class_2540(bytes));
	}

	public void method_10747()
	{
		this.peer = null;
	}
}
