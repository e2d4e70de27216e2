/*
 * Carries a player's display name together with their UUID. The codec writes displayName and then
 * uuid, and rebuilds the record from both in that order. method_56479 returns ID, the key the
 * packet is registered under in NetworkHandler.
 */
package dallelin.core.self.network;

import java.util.UUID;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import dallelin.core.DalleLinCore;
import dallelin.core.network.PacketHelpers;

public record PacketNameSyncPlayer(String displayName, UUID uuid) implements class_8710
{
public static final class_8710.class_9154<PacketNameSyncPlayer> ID = new class_8710.class_9154(DalleLinCore.RESOURCE.apply("name_sync_player"));
public static final class_9139<class_9129, PacketNameSyncPlayer> CODEC = class_9139.method_56435
(
	PacketHelpers.STRING_CODEC, PacketNameSyncPlayer::displayName,
	PacketHelpers.UUID_CODEC, PacketNameSyncPlayer::uuid,
	PacketNameSyncPlayer::new
);

@Override
public class_8710.class_9154<PacketNameSyncPlayer> method_56479()
{
	return ID;
}
}
