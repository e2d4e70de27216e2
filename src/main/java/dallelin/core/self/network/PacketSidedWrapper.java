/*
 * Carries a block position and one byte per side. The server handler uses indexes[i] as the group
 * of the side whose method_10146() is i. The codec writes the position with class_2338's own
 * codec, then the byte array.
 */
package dallelin.core.self.network;

import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import dallelin.core.DalleLinCore;

public record PacketSidedWrapper(class_2338 posTile, byte[] indexes) implements class_8710
{
public static final class_8710.class_9154<PacketSidedWrapper> ID = new class_8710.class_9154(DalleLinCore.RESOURCE.apply("sided_wrapper"));
public static final class_9139<class_9129, PacketSidedWrapper> CODEC = class_9139.method_56435
(
	class_2338.field_48404, PacketSidedWrapper::posTile,
	class_9135.field_48987, PacketSidedWrapper::indexes,
	PacketSidedWrapper::new
);

@Override
public class_8710.class_9154<PacketSidedWrapper> method_56479()
{
	return ID;
}
}
