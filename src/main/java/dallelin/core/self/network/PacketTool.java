package dallelin.core.self.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import dallelin.core.DalleLinCore;
import dallelin.core.common.item.IToolMode;
import dallelin.core.platform.Services;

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

/**
 * The sender: turning the wheel while sneaking with a tool in the main hand changes its mode
 * (backward when turned down) and the hotbar stays as it is.
 */
@Environment(EnvType.CLIENT)
public static boolean onScroll(class_310 minecraft, class_312 mouseHandler, double scrollDeltaY, double scrollDeltaX, boolean cancelled)
{
	if (minecraft.field_1724 == null || !minecraft.field_1724.method_5715() || !(minecraft.field_1724.method_6047().method_7909() instanceof IToolMode)) return false;
	Services.NETWORK.sendToServer(new PacketTool(scrollDeltaY < 0));
	return true;
}
}
