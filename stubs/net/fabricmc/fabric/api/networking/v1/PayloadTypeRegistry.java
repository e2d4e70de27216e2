// Stand-in for Fabric API: the codecs of the payload types, per direction; turns payloads into packet bytes and back.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2535;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B extends class_2540>
{
	private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>();
	private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();

	private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

	private PayloadTypeRegistry() { }

	public static PayloadTypeRegistry<class_9129> playC2S()
	{
		return PLAY_C2S;
	}

	public static PayloadTypeRegistry<class_9129> playS2C()
	{
		return PLAY_S2C;
	}

	public <T extends class_8710> class_8710.class_9154<T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec)
	{
		if (this.codecs.putIfAbsent(id.comp_2242(), codec) != null) throw new IllegalArgumentException("Packet type " + id + " is already registered!");
		return id;
	}

	public boolean has(class_2960 id)
	{
		return this.codecs.containsKey(id);
	}

	/** The packet of a payload: its kind, its id and what its codec writes. */
	@SuppressWarnings("unchecked")
	public class_2540 encode(class_8710 payload, class_5455 registries)
	{
		class_2960 id = payload.method_56479().comp_2242();
		class_9139<? super B, class_8710> codec = (class_9139<? super B, class_8710>) this.codecs.get(id);
		if (codec == null) throw new IllegalArgumentException("Payload type " + id + " is not registered");
		class_9129 buf = new class_9129(new byte[0], registries);
		buf.method_10804(class_2535.CUSTOM_PAYLOAD);
		buf.method_10812(id);
		codec.method_56317((B) buf, payload);
		return buf;
	}

	/** The payload a packet carries after its kind, or null when its type is unknown here. */
	@SuppressWarnings("unchecked")
	public class_8710 decode(class_2540 packet, class_5455 registries)
	{
		class_9129 buf = new class_9129(packet, registries);
		class_9139<? super B, ? extends class_8710> codec = this.codecs.get(buf.method_10810());
		return codec == null ? null : codec.method_56318((B) buf);
	}
}
