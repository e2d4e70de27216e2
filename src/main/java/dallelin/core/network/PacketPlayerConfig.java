package dallelin.core.network;

import org.apache.commons.lang3.tuple.Triple;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import dallelin.core.DalleLinCore;
import dallelin.core.common.IConfigWrapper;
import dallelin.core.common.PlayerConfigs;

/**
 * A player's config value by its key: left is the key, middle the value, right the wrapper that
 * puts the value on the wire (the one PlayerConfigs holds for the key).
 */
public record PacketPlayerConfig(Triple<class_2960, Object, IConfigWrapper> data) implements class_8710
{
	public static final class_8710.class_9154<PacketPlayerConfig> ID = new class_8710.class_9154<>(DalleLinCore.RESOURCE.apply("player_config"));
	public static final class_9139<class_9129, PacketPlayerConfig> CODEC = class_9139.method_56438((buf, packet) ->
	{
		buf.method_10812(packet.data().getLeft());
		packet.data().getRight().toBytes(packet.data().getLeft(), packet.data().getMiddle(), buf);
	}, buf ->
	{
		class_2960 key = buf.method_10810();
		IConfigWrapper wrapper = PlayerConfigs.getConfigWrapper(key);
		return new PacketPlayerConfig(Triple.of(key, wrapper.fromBytes(key, buf), wrapper));
	});

	public static PacketPlayerConfig sync(class_2960 key, Object value)
	{
		return new PacketPlayerConfig(Triple.of(key, value, PlayerConfigs.getConfigWrapper(key)));
	}

	@Override
	public class_8710.class_9154<PacketPlayerConfig> method_56479()
	{
		return ID;
	}
}
