// Stand-in for Minecraft's SoundEvents: the vanilla sounds this stand-in knows.
package net.minecraft;

public final class class_3417
{
	private class_3417() { }

	public static final class_3414 field_14819 = register("block.iron_door.close");
	public static final class_3414 field_14567 = register("block.iron_door.open");
	public static final class_3414 field_15131 = register("block.iron_trapdoor.close");
	public static final class_3414 field_15082 = register("block.iron_trapdoor.open");
	public static final class_3414 field_15116 = register("block.metal_pressure_plate.click_off");
	public static final class_3414 field_15217 = register("block.metal_pressure_plate.click_on");
	public static final class_3414 field_14954 = register("block.stone_button.click_off");
	public static final class_3414 field_14791 = register("block.stone_button.click_on");
	public static final class_3414 field_14541 = register("block.wooden_door.close");
	public static final class_3414 field_14664 = register("block.wooden_door.open");
	public static final class_3414 field_15080 = register("block.wooden_trapdoor.close");
	public static final class_3414 field_14932 = register("block.wooden_trapdoor.open");
	public static final class_3414 field_15002 = register("block.wooden_pressure_plate.click_off");
	public static final class_3414 field_14961 = register("block.wooden_pressure_plate.click_on");
	public static final class_3414 field_15105 = register("block.wooden_button.click_off");
	public static final class_3414 field_14699 = register("block.wooden_button.click_on");

	private static class_3414 register(String id)
	{
		return class_2378.method_10230(class_7923.field_41172, class_2960.method_60656(id), class_3414.method_47908(class_2960.method_60656(id)));
	}
}
