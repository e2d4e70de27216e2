// Stand-in for Minecraft's FluidTags: the vanilla fluid tags, filled by data packs.
package net.minecraft;

public final class class_3486
{
	private class_3486() { }

	public static final class_6862<class_3611> field_15517 = class_6862.method_40092(class_7923.field_41173.method_30517(), class_2960.method_60656("water"));
	public static final class_6862<class_3611> field_15518 = class_6862.method_40092(class_7923.field_41173.method_30517(), class_2960.method_60656("lava"));
}
