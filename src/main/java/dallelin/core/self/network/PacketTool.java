package dallelin.core.self.network;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import dallelin.core.DalleLinCore;

public record PacketTool(boolean reverse) implements class_8710
{
public static final class_8710.class_9154<PacketTool> ID = new class_8710.class_9154(DalleLinCore.RESOURCE.apply("tool_mode"));
public static final class_9139<class_9129, PacketTool> CODEC = class_9139.method_56434
(
	class_9135.field_48547, PacketTool::reverse,
	PacketTool::new
);

@Override
public class_8710.class_9154<PacketTool> method_56479()
{
	return ID;
}
}
