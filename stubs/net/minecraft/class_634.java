// Stand-in for Minecraft's ClientPlayNetworkHandler: the client's end of its connection; shows the chat it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class class_634
{
	private final class_310 client;
	private final class_2535 connection;
	private final List<class_2561> messages = new ArrayList<>();
	private Consumer<String> chat = message -> { };

	public class_634(class_310 client, class_2535 connection)
	{
		this.client = client;
		this.connection = connection;
		connection.setListener(this::onPacket);
	}

	public class_2535 method_48296()
	{
		return this.connection;
	}

	public void method_52787(class_2540 packet)
	{
		this.connection.method_10743(packet);
	}

	/** Host side: where the chat of this client is shown. */
	public void setChat(Consumer<String> chat)
	{
		this.chat = chat;
	}

	/**
	 * No counterpart in Minecraft's handler.
	 */
	public List<class_2561> getMessages()
	{
		return this.messages;
	}

	/**
	 * Reads a kind number and then raw fields, unlike Minecraft, which decodes typed packet
	 * objects and gives each kind its own handler method.
	 */
	private void onPacket(class_2540 packet)
	{
		int kind = packet.method_10816();
		if (kind == class_2535.CUSTOM_PAYLOAD) ClientPlayNetworking.receive(this.client, packet);
		else if (kind == class_2535.SYSTEM_MESSAGE)
		{
			class_2561 message = class_2561.class_2562.method_10877(packet.method_19772(), this.client.field_1687.method_30349());
			this.messages.add(message);
			this.chat.accept(message.getString());
		}
		else if (kind == class_2535.BLOCK_UPDATE)
		{
			class_2338 pos = packet.method_10811();
			class_2248 block = class_7923.field_41175.method_10223(packet.method_10810());
			int state = packet.method_10816();
			if (block != null) this.client.field_1687.method_8652(pos, block.method_9595().method_11662().get(state), 0);
			class_2586 blockEntity = this.client.field_1687.method_8321(pos);
			if (packet.readBoolean() && blockEntity != null) blockEntity.method_58690(packet.method_10798(), this.client.field_1687.method_30349());
		}
	}
}
